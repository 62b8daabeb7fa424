/*
 * Draws a rounded progress bar and animates it with a main-thread Handler. start moves it from 0
 * toward 0.9 over 30 s, scheduling onStep1 at 10 s and onFinish at 30 s. complete moves it from
 * the current value to full and fires onFinish at the end. The ticker and every scheduled callback
 * share one Handler, so stop cancels them all together and freezes the bar where it is.
 */
package com.dalribex.template.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalribex.template.R;

/**
 * 车辆操作的进度条（UnlockPopup）。start后进度慢慢走，STEP1_MS时回调onStep1（蓝牙超时，改走网络），
 * FINISH_MS时回调onFinish（操作超时）；complete把进度在给定时间内走满后回调onFinish。
 */
public class ParticleProgressBar extends View {

    /** start后到onStep1的时长 */
    private static final int STEP1_MS = 10000;
    /** start后到onFinish的时长 */
    private static final int FINISH_MS = 30000;
    /** start阶段进度最多走到这里，剩下的由complete走完 */
    private static final float START_MAX = 0.9f;
    /** 进度刷新间隔 */
    private static final int FRAME_MS = 16;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fraction from 0 to 1; onDraw multiplies it by the view width.
     */
    private float progress;
    // 当前这段进度动画：从animFrom到animTo，用时animDuration
    private float animFrom;
    private float animTo;
    private long animStart;
    private int animDuration;

    /**
     * 按经过的时间算出进度并重画，没走完就下一帧再来
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Linear interpolation by elapsed uptime. After start, 10000 ms into a 30000 ms run
            // from 0 to 0.9, fraction is 1/3 and progress 0.3. Once time passes the duration,
            // fraction is capped at 1, so progress lands exactly on animTo and the ticker stops
            // reposting.
            float fraction = Math.min(1f, (SystemClock.uptimeMillis() - animStart) / (float) animDuration);
            progress = animFrom + (animTo - animFrom) * fraction;
            invalidate();
            if (fraction < 1f) {
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    public interface AnimationListener {
        void onStep1();

        void onFinish();
    }

    public ParticleProgressBar(Context context) {
        this(context, null);
    }

    public ParticleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(context.getResources().getColor(R.color.orders_progress_track));
        progressPaint.setColor(context.getResources().getColor(R.color.unlock_progressbar_progress));
    }

    /**
     * 从0开始走进度。container是弹层的根布局（粒子效果的容器），这里只画进度条，不放粒子。
     * 再次调用会取消上一次的进度和回调。
     */
    public void start(ViewGroup container, final AnimationListener listener) {
        // Cancelling first keeps a ticker or callbacks left over from an earlier start or complete
        // from firing.
        stop();
        progress = 0;
        // The same 30000 ms as FINISH_MS, so the bar reaches 0.9 just as onFinish is due.
        animateTo(START_MAX, FINISH_MS);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The listener is called without a null check when the delay ends, so start needs
                // a non-null listener.
                listener.onStep1();
            }
        }, STEP1_MS);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onFinish();
            }
        }, FINISH_MS);
    }

    /**
     * 在ms毫秒内把进度走满，然后回调onFinish；start的回调不再发生
     */
    public void complete(int ms, final AnimationListener listener) {
        stop();
        animateTo(1f, ms);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onFinish();
            }
        }, ms);
    }

    /**
     * 停在当前进度，取消所有未发生的回调
     */
    public void stop() {
        // A null token removes every pending Runnable and message on this handler, including the
        // ticker, so progress keeps its last value.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 不再使用时调用：停止动画和回调
     */
    public void release() {
        stop();
    }

    private void animateTo(float to, int ms) {
        // Starting from the current progress means complete continues, for example from 0.3,
        // instead of jumping.
        animFrom = progress;
        animTo = to;
        animStart = SystemClock.uptimeMillis();
        animDuration = ms;
        // The first frame runs on the next looper pass, and the ticker then reposts itself every
        // FRAME_MS.
        handler.post(ticker);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // rect is reused: the full-width track is drawn first, then the right edge is cut to the
        // progress width. For example, 0.5 on a 400 px wide bar gives a right edge of 200.
        rect.right = getWidth() * progress;
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
