/*
 * Shows a full-screen popup with a particle progress bar while a car command runs, then switches
 * it to a success, warning or failure state. actionType picks the status text: 1 unlock, 2 lock, 3
 * return the car, 4 horn, 42 hazard flash, with 42 sharing the horn's progress type.
 * showProgressWithTip builds the views and PopupWindow when none is showing and only resets them
 * while one is still up; every result method does nothing unless the popup is showing. The
 * UnlockListener receives the progress bar's first-step callback, retry and cancel.
 */
package com.dalribex.template.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.widget.ParticleProgressBar;
import com.zalleria.library.util.LogUtil;

public class UnlockPopup {

    private static final String TAG = UnlockPopup.class.getSimpleName();

    /**
     * Null until the first showProgressWithTip; every result method checks it before touching the
     * views.
     */
    private PopupWindow popupWindow = null;

    private ImageView cancelView;

    private ImageView retryView;

    private ParticleProgressBar progressBar;

    private TextView tipText;

    private LinearLayout buttonLayout;

    private ImageView iconView;

    /**
     * Set only when a new popup is built; while a popup is showing, later showProgress calls keep
     * the earlier listener.
     */
    private UnlockListener listener;

    private Context context;

    private ViewGroup popupContainer;

    public UnlockPopup(Context context) {
        this.context = context;
    }

    public void showWarning(String title) {
        if (popupWindow == null || !popupWindow.isShowing()) {
            return;
        }
        // Stops the progress, shows the warning icon and the message in white, and brings back the
        // retry and cancel buttons.
        progressBar.stop();
        tipText.setText(title);
        tipText.setTextColor(context.getResources().getColor(R.color.white));
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(R.drawable.zhuyi1);
        progressBar.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.VISIBLE);
    }

    public void showFailure(String title) {
        if (popupWindow == null || !popupWindow.isShowing()) {
            return;
        }
        progressBar.stop();
        tipText.setText(title);
        tipText.setTextColor(context.getResources().getColor(R.color.white));
        iconView.setVisibility(View.VISIBLE);
        // Differs from showWarning only in the icon.
        iconView.setImageResource(R.drawable.icon_failure);
        progressBar.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.VISIBLE);
    }

    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        } else {
            return false;
        }
    }

    public void dismissPopup() {
        // Each step checks first, so calls before any popup exists or after dismissal do nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (progressBar != null) {
            progressBar.stop();
        }
    }

    public void dismissAndStop() {
        this.dismissPopup();
        if (progressBar != null) {
            progressBar.release();
        }
    }

    public void showSuccess(int actionType) {
        if (popupWindow == null || !popupWindow.isShowing()) {
            return;
        }
        showSuccessDelayed(actionType, null);
    }

    public void showSuccessDelayed(final int actionType, final UnlockCallback unlockCallback) {
        if (popupWindow == null || !popupWindow.isShowing()) {
            return;
        }
        // The bar runs its completion over 2000 ms; only then does the popup switch to the success
        // state, wait 1000 ms and close.
        progressBar.complete(2000, new ParticleProgressBar.AnimationListener() {
            @Override
            public void onFinish() {
                LogUtil.log(TAG, "delayDismiss.onAnimationEnd. ");
                progressBar.stop();
                progressBar.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.icon_successful);
                tipText
                        .setTextColor(context.getResources().getColor(R.color.white));
                // Codes other than 1, 2, 3, 4 and 42 leave the previous text in place.
                switch (actionType) {
                    case 3:
                        tipText.setText("还车成功");
                        break;
                    case 4:
                        tipText.setText("鸣笛成功");
                        break;
                    case 42:
                        tipText.setText("双闪成功");
                        break;
                    case 1:
                        tipText.setText("开锁成功");
                        break;
                    case 2:
                        tipText.setText("锁门成功");
                        break;
                }
                // One-shot 1000 ms delay; the 500 ms ticks do nothing.
                CountDownTimer countDownTimer = new CountDownTimer(1000, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        LogUtil.log(TAG, "delayDismiss.onAnimationEnd.timer.onFinish. ");
                        // If the popup was closed during the delay, the callback is skipped.
                        if (popupWindow == null || !popupWindow.isShowing()) {
                            return;
                        }
                        try {
                            // The callback runs before the popup closes; an exception from either
                            // is printed and swallowed.
                            if (unlockCallback != null) {
                                unlockCallback.onComplete();
                            }
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                };
                countDownTimer.start();
            }

            @Override
            public void onStep1() {
            }
        });
    }

    public void showProgress(View rootView, int actionType, UnlockListener unlockListener) {
        showProgressWithTip(rootView, actionType, null, unlockListener);
    }

    public void showProgressWithTip(View rootView, int actionType, String unlockTip, UnlockListener unlockListener) {
        if (context == null) {
            return;
        }
        // 双闪使用与鸣笛相同的进度类型
        int type = actionType == 42 ? 4 : actionType;
        // A popup that is up is reused: progress restarts and the buttons and icon are hidden
        // again.
        if (popupWindow != null && popupWindow.isShowing()) {
            startProgress(type);
            progressBar.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
            // A non-empty unlockTip overrides the per-action text.
            if (!TextUtils.isEmpty(unlockTip)) {
                tipText.setText(unlockTip);
            }else {
                switch (actionType) {
                    case 3:
                        tipText.setText("正在还车...");
                        break;
                    case 4:
                        tipText.setText("正在鸣笛...");
                        break;
                    case 42:
                        tipText.setText("正在双闪...");
                        break;
                    case 1:
                        tipText.setText("正在开锁...");
                        break;
                    case 2:
                        tipText.setText("正在锁门...");
                        break;
                }
            }

            tipText.setTextColor(context.getResources().getColor(R.color.unlock_progressbar_progress));
            return;
        }


        listener = unlockListener;
        View v = LayoutInflater.from(context).inflate(R.layout.pop_unlock, null);
        popupContainer = (ViewGroup) v.findViewById(R.id.root);
        progressBar = (ParticleProgressBar) v.findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        cancelView = (ImageView) v.findViewById(R.id.cancel);
        retryView = (ImageView) v.findViewById(R.id.retry);
        tipText = (TextView) v.findViewById(R.id.tip);
        tipText.setTextColor(context.getResources().getColor(R.color.unlock_progressbar_progress));
        buttonLayout = (LinearLayout) v.findViewById(R.id.ll_btn);
        iconView = (ImageView) v.findViewById(R.id.icon);
        iconView.setVisibility(View.GONE);
        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissPopup();
                listener.cancel();
            }
        });

        retryView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Retry hands back the mapped type, so a flash (42) retries as 4.
                listener.retry(type);
            }
        });

        if (!TextUtils.isEmpty(unlockTip)) {
            tipText.setText(unlockTip);
        }else {
            switch (actionType) {
                case 3:
                    tipText.setText("正在还车...");
                    break;
                case 4:
                    tipText.setText("正在鸣笛...");
                    break;
                case 42:
                    tipText.setText("正在双闪...");
                    break;
                case 1:
                    tipText.setText("正在开锁...");
                    break;
                case 2:
                    tipText.setText("正在锁门...");
                    break;
            }
        }
        startProgress(actionType);
        // Full-screen and focusable, so the popup takes key input while shown.
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtil.log(TAG, "showPopupWindow.onDismiss. ");
                if (progressBar != null) {
                    progressBar.stop();
                }
                if (listener != null) {
                    listener.cancel();
                }
            }
        });

        // An empty ColorDrawable gives a transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // With clipping off the window may extend past the screen bounds.
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        startProgress(type);
    }

    private void startProgress(final int actionType) {
        // Both callbacks do nothing once the popup is gone; onStep1 passes the action type to
        // bleOverTime, and onFinish switches to the warning state with the error_pop_tip text.
        progressBar.start(popupContainer, new ParticleProgressBar.AnimationListener() {

            @Override
            public void onStep1() {
                LogUtil.log(TAG, "startProgress. onStep1");
                if (popupWindow == null || !popupWindow.isShowing()) {
                    return;
                }
                listener.bleOverTime(actionType);
            }

            @Override
            public void onFinish() {
                LogUtil.log(TAG, "startProgress. onFinish");
                if (popupWindow == null || !popupWindow.isShowing()) {
                    return;
                }
                showWarning(context.getString(R.string.error_pop_tip));
            }
        });
    }

    // 开锁的回调接口
    public interface UnlockListener {
        /**
         * Receives the action type the progress was started with when the bar reaches its first
         * step.
         */
        void bleOverTime(int actionType);

        /**
         * Called from the retry button with the mapped type.
         */
        void retry(int actionType);

        /**
         * Called from the cancel button and from every dismissal.
         */
        void cancel();
    }

    public interface UnlockCallback {
        /**
         * Runs after the success state has been shown for 1000 ms, just before the popup closes.
         */
        void onComplete();
    }

}
