/*
 * Reports whether the device's active network exists and is available; with no active network it
 * returns false.
 */
package commonlibrary.util;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * 网络连接的工具类
 */
public class NetworkUtils {
	/**
	 * 判断当前网络是否可用,true可用,false不可用
	 * 
	 * @param context
	 * @return boolean
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm.getActiveNetworkInfo() != null) {
			return cm.getActiveNetworkInfo().isAvailable();
		} else {
			return false;
		}
	}
}
