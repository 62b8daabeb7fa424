/*
 * DialogFragment base with a null-or-empty text check and a helper that shows a given dialog
 * through an activity's support fragment manager.
 */
package com.zalleria.library.dialog;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

/**
 * DialogFragment基类
 */
public class BaseFragmentDialog extends DialogFragment {

    public boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * 在activity上显示对话框
     */
    public void showDialog(FragmentActivity activity, BaseFragmentDialog dialog) {
        // The tag is the dialog's simple class name, so every dialog of one class shares the same
        // tag.
        dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }
}
