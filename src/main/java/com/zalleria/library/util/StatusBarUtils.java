/*
 * Colors the status bar and tries to switch its text and icons to dark, using one of two
 * reflection routes into vendor window classes or the platform flag. Each mode either applies the
 * change and returns true, or fails quietly and returns false, so probing a mode also applies it.
 */
package com.zalleria.library.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏颜色和深色文字模式。
 * 模式：1 MIUI，2 Flyme，3 Android 6.0以上，0 不能设置深色文字
 */
public class StatusBarUtils {

    /**
     * 依次尝试三种方式设置深色文字，返回成功的模式
     */
    public static int getStatusBarMode(Activity activity) {
        // Stops at the first success. Example: if the first class is missing and the second field
        // lookup fails, an API 23 device returns 3, and a device below API 23 returns 0.
        for (int mode = 1; mode <= 3; mode++) {
            if (setStatusBarMode(activity, mode)) {
                return mode;
            }
        }
        return 0;
    }

    /**
     * @param colorId 颜色的资源id
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Translucent status must be cleared and system bar backgrounds enabled before the
            // color shows; below Lollipop nothing happens.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(colorId));
        }
    }

    /**
     * 用指定模式把状态栏文字设为深色
     *
     * @return 是否设置成功
     */
    public static boolean setStatusBarMode(Activity activity, int mode) {
        Window window = activity.getWindow();
        try {
            if (mode == 1) {
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                // Reads a static int, so the object argument is ignored; the same value is then
                // passed as both flag and mask, which sets that bit.
                int darkFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
                setExtraFlags.invoke(window, darkFlag, darkFlag);
                return true;
            } else if (mode == 2) {
                WindowManager.LayoutParams params = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // ORs the flag into the current attributes and reapplies them, keeping the other
                // bits.
                meizuFlags.setInt(params, meizuFlags.getInt(params) | darkFlag.getInt(null));
                window.setAttributes(params);
                return true;
            } else if (mode == 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = window.getDecorView();
                // Keeps the existing visibility flags.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                return true;
            }
        } catch (Exception e) {
            // 不是该系统
        }
        return false;
    }
}
