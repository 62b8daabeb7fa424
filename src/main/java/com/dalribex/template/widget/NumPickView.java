package com.dalribex.template.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器：选中项居中显示，上下各显示相邻的选项。
 * A vertical drag of one row, or a tap above or below the middle row, moves the selection by one
 * and tells the listener.
 */
public class NumPickView extends View {

    /**
     * Called after currentSelected already points at selValue and a redraw has been requested.
     */
    public interface OnSelectListener {
        /**
         * @param value    the value selected before the move
         * @param selValue the value selected now
         */
        void onSelect(String value, String selValue);
    }

    /**
     * Index of the selected value in the data list.
     */
    public int currentSelected;

    /**
     * Held by reference. Later changes to the list are drawn only on the next invalidate.
     */
    private List<String> dataList = new ArrayList<>();
    private OnSelectListener selectListener;
    private Paint selectedPaint;
    private Paint normalPaint;
    private float downY;
    private float lastY;
    private int touchSlop;

    public NumPickView(Context context) {
        super(context);
        init(context);
    }

    public NumPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Scaled to screen density. A finger that moves less than this between down and up counts
        // as a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22,
                context.getResources().getDisplayMetrics()));
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(Color.GRAY);
        normalPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public void setData(List<String> data) {
        dataList = data != null ? data : new ArrayList<String>();
        // The first value is selected until setSelected or the user picks another.
        currentSelected = 0;
        invalidate();
    }

    /**
     * A null or unknown value keeps the current selection.
     */
    public void setSelected(String value) {
        // With duplicate values, the first matching index wins.
        int index = value == null ? -1 : dataList.indexOf(value);
        if (index >= 0) {
            currentSelected = index;
            invalidate();
        }
    }

    /**
     * Moves the selection by step (-1 up, 1 down) within the list and tells the listener.
     */
    private void moveSelection(int step) {
        int next = currentSelected + step;
        // Stops at both ends without wrapping and without calling the listener.
        if (next < 0 || next >= dataList.size()) {
            return;
        }
        String value = dataList.get(currentSelected);
        currentSelected = next;
        invalidate();
        if (selectListener != null) {
            selectListener.onSelect(value, dataList.get(currentSelected));
        }
    }

    private float getRowHeight() {
        // Three rows are visible: the previous, the selected and the next value.
        return getHeight() / 3f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                // Returning true on down is what makes this view receive the move and up events.
                return true;
            case MotionEvent.ACTION_MOVE:
                // getHeight() is 0 before layout, so rowHeight can be 0; the check below then
                // ignores moves.
                float rowHeight = getRowHeight();
                // Dragging up by one row shows the next value, dragging down the previous one.
                if (rowHeight > 0 && Math.abs(event.getY() - lastY) >= rowHeight) {
                    moveSelection(event.getY() < lastY ? 1 : -1);
                    // lastY jumps to the finger position, so a jump over two rows moves only one
                    // step. With rowHeight 100, a 250 px jump in one event moves one.
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Measured from the down position, not from lastY.
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    // A tap on the upper row picks the previous value, on the lower row the next.
                    if (event.getY() < getRowHeight()) {
                        moveSelection(-1);
                    } else if (event.getY() > getRowHeight() * 2) {
                        moveSelection(1);
                    }
                    // Runs for every tap, including one on the middle row that changes nothing, so
                    // click listeners and accessibility see it.
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList.isEmpty()) {
            return;
        }
        float rowHeight = getRowHeight();
        float x = getWidth() / 2f;
        // Rows -1, 0 and 1 map to slots 0, 1 and 2. Neighbours missing at the list ends are left
        // blank.
        for (int row = -1; row <= 1; row++) {
            int index = currentSelected + row;
            if (index < 0 || index >= dataList.size()) {
                continue;
            }
            Paint paint = row == 0 ? selectedPaint : normalPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Baseline that centres the text vertically in its row.
            float y = rowHeight * (row + 1) + rowHeight / 2f - (fm.ascent + fm.descent) / 2f;
            // With rowHeight 60, the selected row's centre is at 90. The baseline sits half the
            // text height below it, since ascent is negative.
            canvas.drawText(dataList.get(index), x, y, paint);
        }
    }
}
