/*
 * Debug and error logging under the tag Volley, with the message made of the first argument
 * followed by each extra argument.
 */
package commonlibrary.volley;

import android.util.Log;

/**
 * 网络请求日志
 */
public class VolleyLog {
    private static final String TAG = "Volley";

    public static void d(String format, Object... args) {
        Log.d(TAG, buildMessage(format, args));
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, buildMessage(format, args));
    }

    // 调用方传(TAG, 内容)，参数依次接在后面
    private static String buildMessage(String format, Object... args) {
        // No placeholders are expanded: d("a", 1, 2) logs "a 1 2".
        StringBuilder builder = new StringBuilder(format);
        for (Object arg : args) {
            builder.append(' ').append(arg);
        }
        return builder.toString();
    }
}
