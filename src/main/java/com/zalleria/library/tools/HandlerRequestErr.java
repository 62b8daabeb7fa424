/*
 * Decides whether a response bean carries an error code and, if it does, shows its message as a
 * toast or as a one-button confirm dialog. Every overload ends in handle(): the string overload
 * supplies fallback text, and the boolean overload chooses the dialog.
 */
package com.zalleria.library.tools;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zalleria.library.bean.ResultBean;
import com.zalleria.library.dialog.ConfirmDialog;

/**
 * 处理接口返回的错误码：code不是成功码时提示返回的message
 */
public class HandlerRequestErr {

    /**
     * 接口成功的返回码
     */
    public static final String SUCCESS_CODE = "10000";

    /**
     * message为空时的提示
     */
    private static final String DEFAULT_MESSAGE = "系统繁忙，请稍候再试";

    /**
     * 不是页面发出的请求，结果会到每个注册的Activity，共用一个Toast，新的提示替换正在显示的提示
     */
    private static Toast toast;

    /**
     * @return true 表示返回的是错误码并已提示
     */
    public static boolean handlerRequestErr(Activity activity, ResultBean resultBean) {
        // Uses a toast, with no fallback text beyond the default.
        return handlerRequestErr(activity, resultBean, false);
    }

    /**
     * @param data message为空时提示的文字
     */
    public static boolean handlerRequestErr(Activity activity, ResultBean resultBean, String data) {
        return handle(activity, resultBean, data, false);
    }

    /**
     * @param isShowDialog true 用对话框提示，false 用Toast提示
     */
    public static boolean handlerRequestErr(Activity activity, ResultBean resultBean, boolean isShowDialog) {
        return handle(activity, resultBean, null, isShowDialog);
    }

    private static boolean handle(Activity activity, ResultBean resultBean, String data, boolean isShowDialog) {
        String code = resultBean.getCode();
        // 没有code或成功码都不是错误
        if (TextUtils.isEmpty(code) || SUCCESS_CODE.equals(code)) {
            return false;
        }
        String message = resultBean.getMessage();
        if (TextUtils.isEmpty(message)) {
            // Fallback order is the server's message, then data, then DEFAULT_MESSAGE.
            message = TextUtils.isEmpty(data) ? DEFAULT_MESSAGE : data;
        }
        if (isShowDialog) {
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setMessage(message);
            // Hides the left button so only one button remains.
            dialog.setLeftButtonVisibility(View.GONE);
            dialog.show();
        } else {
            if (toast != null) {
                // Cancels the previous toast so that prompts replace each other instead of
                // queuing.
                toast.cancel();
            }
            // Built on the application context, not the activity.
            toast = Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT);
            toast.show();
        }
        return true;
    }
}
