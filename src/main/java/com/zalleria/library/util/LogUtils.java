/*
 * Writes messages at error level under one fixed tag.
 */
package com.zalleria.library.util;

import android.util.Log;

/**
 * 错误日志
 */
public class LogUtils {

    public static final String TAG = "LogUtils";

    public static void log(String msg) {
        Log.e(TAG, msg);
    }
}
