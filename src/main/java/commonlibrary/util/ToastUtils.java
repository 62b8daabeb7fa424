/*
 * Static shortcut that shows a short toast through the shared ToastUtil instance.
 */
package commonlibrary.util;

import android.content.Context;

/**
 * Toast提示，同ToastUtil
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        ToastUtil.getInstance().showToast(context, message);
    }
}
