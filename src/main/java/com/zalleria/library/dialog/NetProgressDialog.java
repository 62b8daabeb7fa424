/*
 * Progress dialog that only passes the given theme through to the platform ProgressDialog.
 */
package com.zalleria.library.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 网络请求时显示的进度框
 */
public class NetProgressDialog extends ProgressDialog {

    public NetProgressDialog(Context context, int theme) {
        super(context, theme);
    }
}
