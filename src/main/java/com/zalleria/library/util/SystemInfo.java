/*
 * Static helpers that read the device id, this app's version and channel from the system and
 * package manager, and convert dp to pixels. Lookups that fail return "" or 0 instead of throwing.
 */
package com.zalleria.library.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.util.TypedValue;

/**
 * 设备和应用信息
 */
public class SystemInfo {

    /**
     * 设备IMEI；没有READ_PHONE_STATE权限或取不到时返回""
     */
    public static String getImei(Context context) {
        // Checks the permission for this process first, so the id is never requested without it.
        if (context.checkPermission(Manifest.permission.READ_PHONE_STATE, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager.getDeviceId();
            // A null id also becomes "".
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            // 新系统不再向普通应用提供IMEI
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 渠道名，取自清单中application的meta-data "UMENG_CHANNEL"，没有时返回""
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Meta-data values can be non-strings, such as a number written in the manifest, so
            // String.valueOf turns 100 into "100".
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "";
    }

    public static int dpToPx(Context context, int dp) {
        // The cast truncates: 3dp at density 1.5 is 4.5, returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
