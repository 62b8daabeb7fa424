/*
 * Returns the screen width and height in pixels, reading display metrics from an Activity's window
 * once and caching them in a static field.
 */
package com.dalribex.template.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
* Description:屏幕宽高工具
*/

public class ScreenMetrics {

	private static DisplayMetrics displayMetrics;

	/**
	 * The context must be an Activity, as it is cast to reach the window manager; after the first
	 * call the cached values return whatever context is passed.
	 */
	private static DisplayMetrics getDisplayMetrics(Context context) {
		if (displayMetrics != null) {
			return displayMetrics;
		}
		displayMetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		return displayMetrics;
	}

	public static int getScreenWidth(Context context) {
		return getDisplayMetrics(context).widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return getDisplayMetrics(context).heightPixels;
	}

}
