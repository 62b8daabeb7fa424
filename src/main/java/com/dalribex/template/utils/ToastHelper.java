/*
 * Shows short messages through one shared Toast: each call cancels the pending hide, updates or
 * creates the toast, shows it and schedules a hide after 3000 ms, so rapid calls replace the text
 * instead of queuing toasts.
 */
package com.dalribex.template.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

/**
* Description:toast帮助类
*/

public class ToastHelper {

	private static Toast toast;

	/**
	 * Handler() binds to the looper of the thread that loads this class, so hide tasks run there.
	 */
	private static Handler handler = new Handler();

	private static Runnable hideToastTask = new Runnable() {

		@Override
		public void run() {
			toast.cancel();
		}
	};

	// 显示Toast
	public static void showToast(Context context, String msg) {
		handler.removeCallbacks(hideToastTask);
		if (toast != null) {
			toast.setText(msg);
		}else {
			// Only the first call's context creates the toast; later calls just replace its text.
			toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		}
		handler.postDelayed(hideToastTask, 3000);
		toast.show();
	}
}
