/*
 * Runs a countdown on a TextView. The constructor disables the view, and start posts the first
 * message. The handler then decrements remainingSeconds and reposts itself every intervalMillis
 * until the count goes negative. At that point onFinished restores the text and re-enables the
 * view.
 */
package com.dalribex.template.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

public class SmsCountDown {

    private TextView textView;// 重发文本
    final private int messageWhat = 001;
    private int intervalMillis = 1000;// 倒计时间隔
    private int remainingSeconds = 60;// 倒计秒数
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            synchronized (SmsCountDown.this) {
                // The count is decremented before it is shown, so starting from 60 the first text
                // shows 59. 0 appears about 59 s after start, and onFinished runs on the following
                // tick.
                remainingSeconds--;
                if (remainingSeconds >= 0) {
                    updateText(remainingSeconds);
                    // 延迟一秒继续发送倒计时Message
                    sendMessageDelayed(obtainMessage(messageWhat),
                            intervalMillis);
                } else {
                    onFinished();
                }
            }

        }
    };

    public SmsCountDown(TextView textView) {
        this.textView = textView;
        this.textView.setEnabled(false);

    }

    public SmsCountDown start() {
        handler.sendMessage(handler.obtainMessage(messageWhat));
        return this;
    }

    /**
     * 供调用者更新文本
     *
     * @param remainingSeconds 剩余秒数
     */
    public void updateText(int remainingSeconds) {
        // Builds the text from the remainingSeconds field, which the handler has just decremented.
        textView.setText(this.remainingSeconds + "秒后重新发送");// 也可覆盖当前文本更新之
    }

    public void onFinished() {
        textView.setText("发送短信验证码");
        textView.setEnabled(true);
    }

    public void cancel() {
        // Stops further ticks only; the text keeps its last countdown value and the view stays
        // disabled.
        handler.removeMessages(messageWhat);
    }

}
