package com.dalribex.template.ui.activity;

import com.dalribex.template.base.BaseActivity;

/**
 * 用户指南（CustomerGuideAdapter的宿主）。这里只有CustomerGuideDialogCallback调用的成员。
 */
public class CustomerGuideActivity extends BaseActivity {

    /**
     * 对话框的确认按钮：对话框自己关闭，之后不再做别的
     */
    public void onDialogConfirmed() {
    }
}
