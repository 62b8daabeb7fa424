/*
 * Static helpers shared across screens: network and Wi-Fi checks, an app folder under external or
 * internal storage, activity registration, phone-number and double-click checks, gallery and
 * camera launch, and formatting of amounts and durations. The camera path gets its output file URI
 * from getFileUri, so the photo is written into the library's photo folder through a content or
 * file URI chosen by platform level. isDuplicateClick keeps the last click's id and time in static
 * fields, so every caller in the process shares one record.
 */
package com.dalribex.template.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dalribex.template.MyApplication;
import com.zalleria.library.util.ActivityUtils;

import commonlibrary.util.StoragePaths;

import java.io.File;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description:通用工具类
 */

public class CommonUtils {

    /**
     * 判断网络是否连接
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        // Reports whether the active network is available; with no active network at all the
        // result is false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null ? cm.getActiveNetworkInfo().isAvailable() : false;
    }

    /**
     * 判断wifi是否连接
     *
     * @param context
     * @return
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWiFiNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // True only when the active network is of Wi-Fi type; a connected mobile network, or no
        // active network, gives false.
        return mWiFiNetworkInfo != null && mWiFiNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 输出top activity
     *
     * @param context
     */
    public static void logTopActivity(Context context) {
        // Takes the top activity of the first running task from the activity manager and logs its
        // class name at error level.
        String className = ((ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0).topActivity
                .getClassName();
        Log.e("current activity is ", className);

    }

    /**
     * 返回指定的目录，如果没有将自动创建
     *
     * @param name
     * @return
     */
    public static File getAppDirectory(String name) {
        File env;
        File dir;
        // The name is appended straight after "/YiWei", so it should begin with a separator:
        // "/img" gives <root>/YiWei/img, while "img" gives <root>/YiWeiimg.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            env = Environment.getExternalStorageDirectory();
            dir = new File(env.getAbsolutePath() + "/YiWei" + name);
        } else {
            // Without external storage the folder goes in the app's own files folder, which the
            // app may write.
            env = MyApplication.getInstance().getFilesDir();
            dir = new File(env.getAbsolutePath() + "/YiWei" + name);
        }
        // Missing folders, parents included, are created before the File is returned.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 把页面登记到应用的Activity列表（ActivityUtils），退出或安装升级时统一关闭。
     * The base activities may have added it already, so any earlier entry is dropped first and
     * the list holds each activity once.
     */
    public static void initActivity(Activity activity) {
        ActivityUtils.removeActivity(activity);
        ActivityUtils.getInstance().addActivity(activity);
    }

    public static boolean isValidPhone(String phone) {
        // matches() needs the whole string to fit: a 1 followed by exactly ten digits, 11 digits
        // in all, so spaces, a country code or a 12th digit fail.
        Pattern pattern = Pattern.compile("1[0-9]{10}");
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }

    /**
     * Id and time of the last click that was let through.
     */
    private static long lastActionTime;
    private static long lastActionId;


    /**
     * 是否是连续点击
     *
     * @param actionId
     * @return
     */
    public static boolean isDuplicateClick(int actionId) {
        long actionTime = System.currentTimeMillis();
        long time = actionTime - lastActionTime;
        // Only a repeat of the same id 1 to 999 ms later counts as a duplicate, and it leaves the
        // stored time alone, so the window counts from the first accepted click: clicks at 0, 600
        // and 1100 ms give false, true, false. A different id, or a gap of 0 ms or of 1000 ms or
        // more, is accepted and recorded.
        if (lastActionId == actionId && 0 < time && time < 1000) {
            return true;
        } else {
            lastActionId = actionId;
            lastActionTime = actionTime;
            return false;

        }

    }

    public static void openGallery(Activity activity) {
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        openAlbumIntent.setType("image/*");
        // Request code 1 marks the gallery result in the caller's onActivityResult; openCamera
        // uses 2.
        activity.startActivityForResult(openAlbumIntent, 1);
    }

    public static void openCamera(Activity activity, String fileName) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the photo to fileName inside the library's photo folder, through
            // the URI from getFileUri.
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(activity, new File( StoragePaths.getPhotoDir() + File.separator + fileName)));
            openCameraIntent.putExtra("return-data", true);
            openCameraIntent.putExtra("orientation",0);
            activity.startActivityForResult(openCameraIntent, 2);
        } else {
            // Without mounted external storage the camera is not launched and a long toast asks
            // the user to insert an SD card.
            Toast.makeText(activity,
                    "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 获取照片的临时保存Uri
     * @param context
     * @param tempPhotoFile
     * @return
     */
    public static Uri getFileUri(Context context, File tempPhotoFile) {
        // From Android N on, a FileProvider content URI under the authority <package
        // name>.fileprovider is returned, which the manifest must declare; older levels get a
        // plain file URI.
        String authority = context.getApplicationContext().getPackageName()+".fileprovider";
        if (context == null || tempPhotoFile == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), authority, tempPhotoFile);
        } else {
            uri = Uri.fromFile(tempPhotoFile);
        }
        return uri;
    }

    public static void openCameraDefault(Activity activity) {
        // Fixed name, so each default capture writes to the same temp.jpg.
        CommonUtils.openCamera(activity, "temp.jpg");
    }
    /**
     * 格式化金额字符串（保留两位小数）
     *
     * @return
     */
    public static String formatAmountString(String amount) {
        try {
            // Null or empty input gives "0.00".
            if (TextUtils.isEmpty(amount)) {
                amount = "0.00";
            } else {
                // Parses, then formats with exactly two decimals, half-up rounding and no
                // grouping: "3" gives "3.00", "1234.5678" gives "1234.57". The decimal sign
                // follows the default locale.
                double amount_d = Double.valueOf(amount);
                NumberFormat nf  = NumberFormat.getNumberInstance();
                nf.setMaximumFractionDigits(2);
                nf.setMinimumFractionDigits(2);
                nf.setRoundingMode(RoundingMode.HALF_UP );
                nf.setGroupingUsed(false);
                amount = nf.format(amount_d);
            }
        } catch (Exception e) {
            // When parsing fails, the stack trace is printed and the input string is returned
            // unchanged.
            e.printStackTrace();
        }
        return amount;

    }
    /**
     * Same two-decimal, half-up, ungrouped formatting as formatAmountString, for a number already
     * parsed.
     */
    public static String formatAmount(double amount) {
        NumberFormat nf  = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        nf.setRoundingMode(RoundingMode.HALF_UP );
        nf.setGroupingUsed(false);
        return nf.format(amount);

    }

    /**
     * 格式化用车时长，参数单位为分钟
     *
     * @return
     */
    public static String formatDuration(int durationMinuts) {
        String resultStr = "";
        // Zero and negative minutes both give "0分钟".
        if (durationMinuts <= 0) {
            resultStr = "0分钟";
        } else if (durationMinuts > 0 && durationMinuts < 60) {
            resultStr = durationMinuts + "分钟";
        } else {
            // Exactly 60 gives "1小时" with no minutes part; larger values split into hours and
            // leftover minutes, so 125 gives "2小时5分钟" and 120 gives "2小时0分钟".
            if (durationMinuts == 60) {
                resultStr = "1小时";
            } else {
                int hours =  durationMinuts / 60;
                resultStr = hours+ "小时" +(durationMinuts - hours * 60 )+"分钟";
            }
        }
        return resultStr;

    }

}
