package com.dalribex.template.ui.activity;

import com.dalribex.template.base.BaseActivity;

/**
 * 保险说明。这里只有BaoXianDialogCallback调用的成员。
 */
public class BaoXianActivity extends BaseActivity {

    /**
     * 对话框的确认按钮：对话框自己关闭，之后不再做别的
     */
    public void onDialogConfirmed() {
    }
}
