/*
 * Wraps the platform log at debug, info and verbose levels, checking the config flag on each call;
 * log and debug are aliases for i and d.
 */
package com.zalleria.library.util;

import android.util.Log;

import com.zalleria.library.AppConfig;

/**
 * 调试日志，AppConfig.debugEnabled为true时输出
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        // Read on every call, so a change to the flag takes effect immediately.
        if (AppConfig.debugEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (AppConfig.debugEnabled) {
            Log.i(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (AppConfig.debugEnabled) {
            Log.v(tag, msg);
        }
    }

    /**
     * 同i
     */
    public static void log(String tag, String msg) {
        i(tag, msg);
    }

    /**
     * 同d
     */
    public static void debug(String tag, String msg) {
        d(tag, msg);
    }
}
