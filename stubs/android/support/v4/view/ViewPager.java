// Stand-in for the Android support library's ViewPager (not served by any registry here), built on android.widget.FrameLayout.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the current page of its adapter. A horizontal drag longer than the touch slop turns to
 * the next page (drag left) or the previous one (drag right); there is no scroll animation.
 */
public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    // Scroll states passed to onPageScrollStateChanged.
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;

    private final List<OnPageChangeListener> listeners = new ArrayList<OnPageChangeListener>();
    private final int touchSlop;
    private PagerAdapter adapter;
    private int currentItem;
    private Object currentObject;
    private float downX;
    private float downY;
    private boolean dragging;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null && currentObject != null) {
            this.adapter.destroyItem(this, currentItem, currentObject);
        }
        this.adapter = adapter;
        currentItem = 0;
        currentObject = null;
        if (adapter != null && adapter.getCount() > 0) {
            currentObject = adapter.instantiateItem(this, currentItem);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Swaps the shown page for the one at item; positions outside the adapter are ignored.
     */
    public void setCurrentItem(int item) {
        if (adapter == null || item == currentItem || item < 0 || item >= adapter.getCount()) {
            return;
        }
        if (currentObject != null) {
            adapter.destroyItem(this, currentItem, currentObject);
        }
        currentItem = item;
        currentObject = adapter.instantiateItem(this, item);
        for (OnPageChangeListener listener : new ArrayList<OnPageChangeListener>(listeners)) {
            listener.onPageScrolled(item, 0f, 0);
            listener.onPageSelected(item);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    setDragging(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    setDragging(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                setDragging(false);
                if (Math.abs(dx) > touchSlop) {
                    setCurrentItem(dx < 0 ? currentItem + 1 : currentItem - 1);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setDragging(false);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void setDragging(boolean dragging) {
        if (this.dragging == dragging) {
            return;
        }
        this.dragging = dragging;
        for (OnPageChangeListener listener : new ArrayList<OnPageChangeListener>(listeners)) {
            listener.onPageScrollStateChanged(dragging ? SCROLL_STATE_DRAGGING : SCROLL_STATE_IDLE);
        }
    }
}
