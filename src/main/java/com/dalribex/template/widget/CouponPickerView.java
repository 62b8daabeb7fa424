/*
 * Draws a vertical wheel of coupon amounts that the user drags to choose one, with the centre
 * amount drawn largest and most opaque. Dragging rotates the items list in place, so the chosen
 * entry stays at the middle index selectedIndex. onMeasure derives the text sizes from the height,
 * and nothing is drawn before it runs. When the finger lifts, a TimerTask posts a message every 10
 * ms to the handler. The handler walks offset back to zero and then passes the centre amount and
 * entry to the CouponPickerListener.
 */
package com.dalribex.template.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalribex.template.bean.CouponListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/****
 * 选择礼包面值
 */
public class CouponPickerView extends View {
    /**
     * Stays at items.size() / 2 after setData or setSelected; the list is rotated rather than this
     * index being moved.
     */
    public int selectedIndex;
    private Timer timer;
    private CouponScrollTask scrollTask;
    private Paint paint;
    private int viewWidth;
    private int viewHeight;
    private float maxTextSize = 80;
    private float minTextSize = 40;
    private float maxAlpha = 255;
    private float minAlpha = 120;
    /**
     * The alpha byte here is zero; the draw methods set the alpha with setAlpha each time before
     * drawing.
     */
    private int textColor = 0x333333;
    /**
     * setData keeps the caller's list object, so rotations reorder that same list.
     */
    private List<CouponListBean.DataEntity.ListEntity> items;
    private float lastTouchY;
    /**
     * Pixel drag of the centre row, kept by onActionMove within half a row spacing of zero.
     */
    private float offset = 0;
    private boolean measured = false;
    private CouponPickerListener listener;

    public CouponPickerView(Context context) {
        super(context);
        init();
    }

    public CouponPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public interface CouponPickerListener {
        void onItemSelected(String couponMoney,CouponListBean.DataEntity.ListEntity listEntity);
    }

    public void setOnSelectListener(CouponPickerListener listener){
        this.listener = listener;
    }

    private void notifySelected(){
        if (listener != null)
            listener.onItemSelected(items.get(selectedIndex).getCouponMoney(),items.get(selectedIndex));
    }

    public void setData(List<CouponListBean.DataEntity.ListEntity> items){
        this.items = items;
        // The middle index is the resting slot; an empty list draws nothing.
        selectedIndex = items.size() / 2;
        invalidate();
    }

    public void setSelected(int selected){
        // Rotates the chosen item into the middle slot. For example, 5 items with selected 0 gives
        // distance 2 - 0 = 2, so two downward shifts bring it to index 2, where selectedIndex
        // ends. No listener is notified.
        this.selectedIndex = selected;
        int distance = items.size() / 2 - selectedIndex;
        if (distance < 0){
            for (int i = 0;i < -distance;i++){
                shiftItemsUp();
                selectedIndex --;
            }
        } else if (distance > 0){
            for (int i = 0;i < distance;i++){
                shiftItemsDown();
                selectedIndex ++;
            }
        }
        invalidate();
    }

    public void setSelected(String selected){
        // The first matching amount wins; with no match nothing changes.
        for (int i = 0;i < items.size();i++){
            // Matches the shown amount, the value onItemSelected reports.
            if (items.get(i).getCouponMoney().equals(selected)){
                setSelected(i);
                break;
            }
        }
    }

    private void shiftItemsUp(){
        // One rotation step: the first item moves to the end. This needs a non-empty list.
        CouponListBean.DataEntity.ListEntity firstItem = items.get(0);
        items.remove(0);
        items.add(firstItem);
    }

    private void shiftItemsDown(){
        // One step the other way: the last item moves to the front.
        CouponListBean.DataEntity.ListEntity lastItem = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, lastItem);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // Text is sized from a sixth of the height. A 600 px view gives 100 px at the centre, 50
        // px minimum, and 140 px between rows.
        maxTextSize = viewHeight / 6.0F;
        minTextSize = maxTextSize/2;
        measured = true;
        invalidate();
    }
    private void init(){
        timer = new Timer();
        items = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached again after a detach gets a new timer.
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the timer's thread with the view.
        timer.cancel();
        timer = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measured && !items.isEmpty()){
            drawCenterItem(canvas);
        }
    }

    private void drawCenterItem(Canvas canvas){
        // Scale uses a quarter of the height while text uses a sixth, so the fade range is wider
        // than a row: 150 px at 600 px height.
        float scale = computeScale(viewHeight / 4.0F,offset);
        float currentTextSize = scale * (maxTextSize - minTextSize) + minTextSize;
        paint.setTextSize(currentTextSize);
        paint.setAlpha((int) (scale * (maxAlpha - minAlpha) + minAlpha));

        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + offset);

        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // top is negative and bottom positive; subtracting their mean centres the glyphs
        // vertically on y.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        String showname = items.get(selectedIndex).getCouponMoney();
        if (!TextUtils.isEmpty(showname)) {
            canvas.drawText(showname, x, baseline, paint);
        } else {
            canvas.drawText("", x, baseline, paint);
        }

        // Rows are drawn out to both ends of the list, above with type -1 and below with type 1,
        // even past the view's edges.
        for (int i = 1;(selectedIndex - i) >= 0;i++){
            drawItem(canvas,i,-1);
        }

        for (int i = 1;(selectedIndex + i) < items.size();i++){
            drawItem(canvas,i,1);
        }
    }

    private void drawItem(Canvas canvas, int rowNumber, int type){
        // At rest with 600 px height, row 1 is 140 px away. Its scale is 1 - (140/150)^2, about
        // 0.13, so the text is about 56 px at alpha about 137.
        float distance = type * offset + rowNumber * minTextSize * 2.8f;
        float scale = computeScale(viewHeight / 4.0F,distance);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        paint.setTextSize(size);
        paint.setAlpha((int) (scale * (maxAlpha - minAlpha) + minAlpha));
        float y = (float) (viewHeight / 2.0 + type * distance);

        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        String showname = items.get(selectedIndex + rowNumber * type).getCouponMoney();
        if (!TextUtils.isEmpty(showname)){
            canvas.drawText(showname,(float)(viewWidth / 2.0),baseline,paint);
        } else {
            canvas.drawText("",(float)(viewWidth / 2.0),baseline,paint);
        }
    }

    private float computeScale(float max, float value) {
        float scale = (float) (1 - Math.pow((value / max), 2));
        return scale < 0 ? 0 : scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                onActionDown(event);
                break;
            case MotionEvent.ACTION_UP:
                onActionUp(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onActionMove(event);
                break;
        }
        // Returning true for every event, down included, is needed to keep receiving MOVE and UP.
        return true;
    }

    private void onActionDown(MotionEvent event){
        // A new touch stops any settle in progress and continues from the current offset.
        if (scrollTask != null){
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void onActionMove(MotionEvent event){
        offset += (event.getY() - lastTouchY);
        // Passing half a row rotates the list and removes one spacing from offset. For example,
        // with 140 px spacing, -80 becomes 60 after the first item moves to the end.
        if (offset > minTextSize*2.8f / 2){
            shiftItemsDown();
            offset -= minTextSize*2.8f;
        } else if (offset < -(minTextSize*2.8f) / 2){
            shiftItemsUp();
            offset += minTextSize*2.8f;
        }
        lastTouchY = event.getY();
        invalidate();
    }

    private void onActionUp(MotionEvent event){
        // With no movement there is no settle and no notifySelected call.
        if (Math.abs(offset) < 0.0001){
            offset = 0;
            return;
        }
        if (scrollTask != null){
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new CouponScrollTask(handler);
        // Starts immediately and repeats every 10 ms on the timer's thread.
        timer.schedule(scrollTask,0,10);
    }

    // Moves the offset back towards zero step by step, then reports the selection
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Steps of 2 px toward zero; below 2 px offset snaps to 0. Late messages after
            // cancellation find scrollTask null, so the listener is called only once per settle.
            if (Math.abs(offset) < 2){
                offset = 0;
                if (scrollTask != null){
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                offset = offset - (offset / Math.abs(offset)) * 2;
            }
            invalidate();
        }
    };

    /**
     * Each run only posts an empty message; all state changes happen in the handler.
     */
    class CouponScrollTask extends TimerTask {
        Handler handler;

        public CouponScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }
}
