/*
 * Static helpers that format millisecond timestamps passed as strings, durations and decimals,
 * plus a few app lookups. The date formatters share one rule: empty input gives "", "0" gives
 * "--", and anything else is parsed as epoch milliseconds and formatted in the default time zone.
 * APP_DIR and PHOTO_DIR are built once, when the class loads.
 */
package com.dalribex.template.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.dalribex.template.Constant;
import com.dalribex.template.R;
import com.dalribex.template.bean.ControlOrderCarBean;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateUtils extends commonlibrary.util.CommonUtils {

    /**
     * Built from the external storage root at class load and never updated afterwards.
     */
    public static final String APP_DIR = Environment
            .getExternalStorageDirectory().getPath() + "/YiWei";

    public static final String PHOTO_DIR = DateUtils.APP_DIR + File.separator
            + "photo";

    public static String formatDateTime(String date) {
        String datestr = "";
        if (!TextUtils.isEmpty(date)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                if (date.equals("0")) {
                    datestr = "--";
                } else {
                    // A non-numeric string is caught here, and the method returns "".
                    long time = Long.valueOf(date);
                    datestr = sdf.format(new Date(time));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return datestr;
    }

    public static String formatDateMinute(String date) {
        String datestr = "";
        if (!TextUtils.isEmpty(date)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm");
                if (date.equals("0")) {
                    datestr = "--";
                } else {
                    long time = Long.valueOf(date);
                    datestr = sdf.format(new Date(time));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return datestr;
    }

    public static String formatDate(String date) {
        String datestr = "";
        if (!TextUtils.isEmpty(date)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            if (date.equals("0")) {
                datestr = "--";
            } else {
                // Unlike formatDateTime, this method lets a non-numeric input throw
                // NumberFormatException to the caller; formatDateWithPattern does the same.
                long time = Long.valueOf(date);
                datestr = sdf.format(new Date(time));
            }

        }
        return datestr;
    }

    public static String formatDateWithPattern(String date, String pattern) {
        String datestr = "";
        if (!TextUtils.isEmpty(date)) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            if (date.equals("0")) {
                datestr = "--";
            } else {
                long time = Long.valueOf(date);
                datestr = sdf.format(new Date(time));
            }
        }
        return datestr;
    }

    public static String formatMonthDayTime(String date) {
        // Requires a non-null numeric string: null throws NullPointerException, and "" throws
        // NumberFormatException.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        String datestr;
        if (date.equals("0")) {
            datestr = "--";
        } else {
            long time = Long.valueOf(date);
            datestr = sdf.format(new Date(time));
        }
        return datestr;
    }

    public static int currentTimeInt() {
        int time = 0;

        SimpleDateFormat sdfTime = new SimpleDateFormat("HHmmss");
        String timeStr = sdfTime.format(new Date());
        try {
            // Reads HHmmss as a number and multiplies it by 100. For example, 14:30:05 gives
            // 143005 * 100 = 14300500, and 00:05:00 gives 50000.
            time = Integer.parseInt(timeStr) * 100;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String formatDuration(long duration) {

        // duration is split by 60 into hours and a remainder. For example, 125 gives "2小时5分" and
        // 45 gives "45分".
        long hour = duration / 60;
        long minute = duration % 60;
        if (hour == 0) {
            return minute + "分";
        } else {
            return hour + "小时" + minute + "分";
        }
    }

    public static boolean isNumeric(String str) {
        // Matches an optional sign followed by any number of digits, so "-12" matches, and so do
        // "" and "+". A null str throws.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        Matcher m = pattern.matcher(str);
        return m.matches();
    }

    public static String formatDecimal(double num) {
        // Always writes two decimal places, for example 3 becomes "3.00" and 1.5 becomes "1.50".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(num);
    }

    public static int getMenuIcon() {
        // Chooses the icon from the global Constant.theme; any theme other than NEW gets
        // icon_me_home.
        if (Constant.theme == Constant.THEME.NEW) {
            return R.drawable.icon_menu;
        } else {
            return R.drawable.icon_me_home;
        }
    }

    /** 判断订单是否异常 */
    public static boolean isOrderCodeAbnormal(ControlOrderCarBean controlcar) {
        String code = null;
        if (null != controlcar && null != controlcar.getData()) {
            code = controlcar.getData().getResultCode();
        }
        // A null bean, null data or null code leaves code null and returns false; only the three
        // listed result codes return true.
        return "32".equals(code) || "33".equals(code) || "42".equals(code);
    }
}
