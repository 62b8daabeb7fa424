/*
 * Draws a vertical wheel of city names that the user drags to choose one. The chosen name is drawn
 * large and opaque at the centre, and the others smaller and fainter. Drags do not move an index;
 * they rotate the items list itself, which keeps the chosen entry at selectedIndex, the middle
 * slot set by setData. onMeasure sizes the text from the view height, and onDraw waits for it. On
 * release, a TimerTask posts a message every 10 ms to the handler. The handler eases offset back
 * to zero on its own thread and then reports the centre item to the CityPickerListener.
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

import com.dalribex.template.bean.CityBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CityPickerView extends View {
    /**
     * Stays at items.size() / 2 once setData or setSelected has run; the list rotates around it
     * instead.
     */
    public int selectedIndex;
    private Timer timer;
    private CityScrollTask scrollTask;
    private Paint paint;
    private int viewWidth;
    private int viewHeight;
    private float maxTextSize = 80;
    private float minTextSize = 40;
    private float maxAlpha = 255;
    private float minAlpha = 120;
    /**
     * Its alpha byte is zero, so this colour alone is transparent. Every draw sets the alpha with
     * setAlpha before drawing text.
     */
    private int textColor = 0x333333;
    /**
     * setData stores the caller's list itself, so the rotations below reorder the caller's list
     * too.
     */
    private List<CityBean.DataEntity.ListEntity> items;
    private float lastTouchY;
    /**
     * Vertical drag of the centre row in pixels. onActionMove keeps it within half a row spacing
     * of zero.
     */
    private float offset = 0;
    private boolean measured = false;
    private CityPickerListener listener;

    public CityPickerView(Context context) {
        super(context);
        init();
    }

    public CityPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public interface CityPickerListener {
        void onItemSelected(String showname,CityBean.DataEntity.ListEntity listEntity);
    }

    public void setOnSelectListener(CityPickerListener listener){
        this.listener = listener;
    }

    private void notifySelected(){
        if (listener != null)
            listener.onItemSelected(items.get(selectedIndex).getShowname(),items.get(selectedIndex));
    }

    public void setData(List<CityBean.DataEntity.ListEntity> items){
        this.items = items;
        // The middle index is the resting slot; e.g. 7 items gives index 3. An empty list gives 0,
        // and draws nothing.
        selectedIndex = items.size() / 2;
        invalidate();
    }

    public void setSelected(int selected){
        // Rotates the list until the chosen item reaches the middle index. For example, with 7
        // items and selected 5, distance is 3 - 5 = -2, so two upward shifts move that item from
        // index 5 to 3, and selectedIndex ends at 3. No listener is called.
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
        // Only the first match is used; no match leaves the list as it was.
        for (int i = 0;i < items.size();i++){
            // Matches the shown name, the value onItemSelected reports.
            if (items.get(i).getShowname().equals(selected)){
                setSelected(i);
                break;
            }
        }
    }

    private void shiftItemsUp(){
        // Rotates one step so the first item goes to the end. This needs at least one item.
        CityBean.DataEntity.ListEntity firstItem = items.get(0);
        items.remove(0);
        items.add(firstItem);
    }

    private void shiftItemsDown(){
        // Rotates the other way: the last item moves to the front, so the item above the centre
        // becomes the centre.
        CityBean.DataEntity.ListEntity lastItem = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, lastItem);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // Text sizes follow the height. A 400 px view gives 100 px text at the centre and 50 px
        // minimum, and rows are minTextSize * 2.8 = 140 px apart.
        maxTextSize = viewHeight / 4.0F;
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
        // Nothing is drawn until onMeasure has set the sizes the layout math depends on, nor
        // while there is no item.
        if (measured && !items.isEmpty()){
            drawCenterItem(canvas);
        }
    }

    private void drawCenterItem(Canvas canvas){
        // Size and alpha fall with the square of the distance from the centre, over a quarter of
        // the height. At 400 px height, offset 0 gives scale 1, so 100 px text at alpha 255;
        // offset 50 gives 0.75, so 87.5 px.
        float scale = computeScale(viewHeight / 4.0F,offset);
        float currentTextSize = scale * (maxTextSize - minTextSize) + minTextSize;
        paint.setTextSize(currentTextSize);
        paint.setAlpha((int) (scale * (maxAlpha - minAlpha) + minAlpha));

        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + offset);

        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // top is negative and bottom positive, so subtracting their mean moves the baseline until
        // the glyphs are centred on y.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        String showname = items.get(selectedIndex).getShowname();
        if (!TextUtils.isEmpty(showname)) {
            canvas.drawText(showname, x, baseline, paint);
        } else {
            canvas.drawText("", x, baseline, paint);
        }

        // Rows above the centre (type -1) and below it (type 1) are drawn out to both ends of the
        // list, including rows that fall outside the view.
        for (int i = 1;(selectedIndex - i) >= 0;i++){
            drawItem(canvas,i,-1);
        }

        for (int i = 1;(selectedIndex + i) < items.size();i++){
            drawItem(canvas,i,1);
        }
    }

    private void drawItem(Canvas canvas, int rowNumber, int type){
        // Every row moves with offset: for a row above, distance is row * spacing - offset, and y
        // is half the height minus that distance. At rest with 400 px height, row 1 is 140 px
        // away, past the 100 px scale range, so it is drawn at the 50 px minimum and alpha 120.
        float distance = type * offset + rowNumber * minTextSize * 2.8f;
        float scale = computeScale(viewHeight / 4.0F,distance);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        paint.setTextSize(size);
        paint.setAlpha((int) (scale * (maxAlpha - minAlpha) + minAlpha));
        float y = (float) (viewHeight / 2.0 + type * distance);

        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        String showname = items.get(selectedIndex + rowNumber * type).getShowname();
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
        // Consuming every event, ACTION_DOWN included, is what makes the later MOVE and UP events
        // arrive here.
        return true;
    }

    private void onActionDown(MotionEvent event){
        // A new touch stops any running settle, so the finger takes over from the current offset.
        if (scrollTask != null){
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void onActionMove(MotionEvent event){
        offset += (event.getY() - lastTouchY);
        // Once the drag passes half a row, the list rotates and one row spacing is taken off. The
        // centre item changes while offset stays within half a row. For example, with 140 px
        // spacing, offset 75 becomes -65 after the last item moves to the front.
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
        // A release with no movement neither animates nor calls notifySelected.
        if (Math.abs(offset) < 0.0001){
            offset = 0;
            return;
        }
        if (scrollTask != null){
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new CityScrollTask(handler);
        // Ticks start at once and repeat every 10 ms on the timer's own thread, not the handler's.
        timer.schedule(scrollTask,0,10);
    }

    // Moves the offset back towards zero step by step, then reports the selection
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Each tick moves offset 2 px toward zero, so 65 px settles in 33 ticks, roughly a
            // third of a second. Messages that arrive after the task is cancelled find scrollTask
            // null and only redraw, so the selection is reported once per settle.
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
     * Does no work itself. Each run only posts an empty message, which leaves every offset change
     * to the handler's thread.
     */
    class CityScrollTask extends TimerTask {
        Handler handler;

        public CityScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }
}
