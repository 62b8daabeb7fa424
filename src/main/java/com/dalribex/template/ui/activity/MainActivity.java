package com.dalribex.template.ui.activity;

import com.dalribex.template.base.HomeBaseActivity;

/**
 * 旧版首页：StartFragment按宿主类型只显示广告图；现在的首页是MainActivity2。
 */
public class MainActivity extends HomeBaseActivity {

    /**
     * Called by MainDialogCallback on a dialog's confirm button; the dialog closes itself and
     * nothing else follows.
     */
    public void onDialogConfirmed() {
    }
}
