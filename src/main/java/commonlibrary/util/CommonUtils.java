/*
 * Static helpers for date formatting, screen geometry and input checks on ID numbers, postal
 * codes, passwords and phone numbers. The ThreadLocal formatters give each thread its own
 * SimpleDateFormat, while the two public SHARED formats are single instances used by every caller.
 */
package commonlibrary.util;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

	private static String directoryCache = null;

	public static final String VIDEO_DIR = StoragePaths.ROOT_DIR + File.separator + "video";

	/** 日期格式化格式 **/
	private static final ThreadLocal<SimpleDateFormat> DAY_FORMAT = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			// Runs once per thread on its first get, building that thread's own instance.
			return createFormat();
		}

		protected SimpleDateFormat createFormat() {
			return new SimpleDateFormat("yyyy-MM-dd");
		}
	};

	/** 日期时间格式化格式 **/
	private final static ThreadLocal<SimpleDateFormat> DATE_TIME_FORMAT = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return createFormat();
		}

		protected SimpleDateFormat createFormat() {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
	};

	/** 日期时间格式化格式 不显示年份 **/
	private final static ThreadLocal<SimpleDateFormat> SHORT_DATE_TIME_FORMAT = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return createFormat();
		}

		protected SimpleDateFormat createFormat() {
			return new SimpleDateFormat("MM-dd HH:mm");
		}
	};

	/** 格式：'yyyy-MM-dd HH:mm:ss */
	public static  SimpleDateFormat SHARED_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/** 格式：'yyyy-MM-dd HH:mm' */
	public static  SimpleDateFormat SHARED_SHORT_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");


	public static Rect getViewRect(View view) {
		// Screen coordinates of the top-left corner; a view at (10, 20) sized 100 by 50 yields
		// Rect(10, 20, 110, 70).
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
	}

	/*
	 * 15位和18位身份证号码的基本校验
	 */
	public static boolean isIdCard(String idCard) {
		boolean idCardResult = false;
		try{
		// Matches 15 characters (14 digits then one letter or digit) or 18 (17 digits then one
		// letter or digit); matches() needs the whole string to fit, so 16 or 17 characters fail.
		String regEx = "(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])";
		final Pattern p = Pattern.compile(regEx);
		Matcher matcher = p.matcher(idCard);
		idCardResult = matcher.matches();

		}catch (Exception e){
			// A null input makes Pattern.matcher throw, which lands here and yields false.
			idCardResult=false;
		}
		return idCardResult;
	}

	/**
	 * 验证邮政编码为6位数字
	 * 
	 * @param zipcode
	 * @return
	 */
	public static boolean isZipCode(String zipcode) {
		if (!TextUtils.isEmpty(zipcode)) {
			// With matches() the pattern must cover the whole string, so exactly six digits pass:
			// 100080 is true, 1000801 false.
			Pattern pattern = Pattern.compile("\\d{6}$");
			Matcher matcher = pattern.matcher(zipcode);
			return matcher.matches();
		}
		return false;
	}

	/**
	 * 验证密码的长度为6~8
	 *
	 * @param password
	 * @return
	 */
	public static boolean isPasswordLength(String password) {
		if (TextUtils.isEmpty(password)) {
			return false;
		}
		// Counts UTF-16 units, 6 to 8 inclusive: abc123 passes, abc12 fails.
		int len = password.length();
		return 6 <= len && len <= 8;
	}

	/**
	 * 验证手机号，第1位：必须是1，后面10位数字
	 * 
	 * @param phoneNum
	 *            手机号
	 */
	public static boolean isPhoneNumber(String phoneNum) {
		if (!TextUtils.isEmpty(phoneNum)) {
			// Eleven characters: a leading 1 and ten digits.
			Pattern pattern = Pattern.compile("^1\\d{10}$");
			Matcher matcher = pattern.matcher(phoneNum);
			return matcher.matches();
		}
		return false;
	}

	/**
	 * 获取屏幕的宽度
	 * 
	 * @param context
	 *            上下文
	 * @return 屏幕的宽度
	 */
	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Width in pixels of the default display.
		return wm.getDefaultDisplay().getWidth();
	}

}
