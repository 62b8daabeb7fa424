/*
 * Shows short Android toasts through one lazily created shared instance; show and showToast do the
 * same thing.
 */
package commonlibrary.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast提示
 */
public class ToastUtil {

    private static ToastUtil instance;

    public static ToastUtil getInstance() {
        // Created on first use; the instance holds no state, so every call behaves the same.
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void show(Context context, String message) {
        showToast(context, message);
    }
}
