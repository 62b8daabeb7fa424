/*
 * Draws a vertical picker over NumericWheelAdapter items: currentItem is an index into the
 * adapter, and onDraw paints the rows around it shifted by scrollOffset. A drag adds to
 * scrollOffset, and each time the offset passes half an item height the current item steps by one
 * and the offset moves back a full item, so the text follows the finger. Release drops the offset
 * to 0. Every change of the current item, whether from code or from a drag, goes through
 * setCurrentItem, which wraps or clamps the index and tells the listeners.
 */
package com.zalleria.library.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel that draws visibleItems numbers with the current one in the middle, followed by
 * the label; a vertical drag turns it one item per item height.
 */
public class WheelView extends View {
    /** Text size in pixels, set by the pickers through each instance. */
    public int TEXT_SIZE = 24;

    private NumericWheelAdapter adapter;
    private boolean cyclic;
    private String label;
    /**
     * Number of rows shown at once; it sets the preferred height and how many neighbours onDraw
     * paints.
     */
    private int visibleItems = 5;
    /**
     * An index into the adapter, not the number shown, which is the adapter's minimum plus this
     * index.
     */
    private int currentItem;
    private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastTouchY;
    /**
     * Pixels the rows are shifted from their resting place, kept within half an item height while
     * dragging.
     */
    private float scrollOffset;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        // a shorter adapter (e.g. fewer days in a month) moves the wheel to its last item
        if (currentItem >= adapter.getItemsCount()) {
            setCurrentItem(adapter.getItemsCount() - 1);
        }
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // With no items there is nothing to select, so a setCurrentItem call made before
        // setAdapter has no effect.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        if (cyclic) {
            // Negatives wrap too: with 12 items, -1 becomes ((-1 % 12) + 12) % 12 = 11, and 13
            // becomes 1.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        // Listeners hear only real changes, and by then currentItem already holds the new index.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemHeight() {
        // With the default text size of 24, an item is 48 px tall, so five rows want 240 px.
        return TEXT_SIZE * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the preferred size unless the parent's spec is exact or smaller.
        int height = resolveSize(getItemHeight() * visibleItems, heightMeasureSpec);
        int width = resolveSize(TEXT_SIZE * 4, widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        int itemHeight = getItemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        paint.setTextSize(TEXT_SIZE);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so this is the offset from the baseline to the middle of the text;
        // subtracting it centres each number on its row's y.
        float baseline = (paint.descent() + paint.ascent()) / 2;

        // lines above and below the current item
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);

        // One extra row is drawn past each edge so that rows sliding in during a drag are already
        // there: five visible items draw i from -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                // A wheel that is not cyclic leaves blank rows before the first item and after the
                // last.
                continue;
            }
            String text = adapter.getItem(index);
            if (i == 0 && label != null) {
                text = text + label;
            }
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(text, centerX, centerY + i * itemHeight + scrollOffset - baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                int itemHeight = getItemHeight();
                // dragging down by half an item shows the previous one, up shows the next
                while (scrollOffset > itemHeight / 2f) {
                    // Example with 48 px items: a 30 px downward drag gives an offset of 30, which
                    // is over 24, so the offset becomes -18 and the previous item becomes current.
                    scrollOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (scrollOffset < -itemHeight / 2f) {
                    scrollOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The wheel jumps back to rest without animation, and the current item is whatever
                // the drag reached.
                scrollOffset = 0;
                invalidate();
                break;
        }
        // Consuming every event, ACTION_DOWN included, is what makes the later moves arrive here.
        return true;
    }
}
