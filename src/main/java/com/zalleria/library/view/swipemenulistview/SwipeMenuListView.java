/*
 * Adds a per-row button menu to a ListView. MenuAdapter wraps each row view in a MenuLayout that
 * lays the menu just past the row's right edge, and dispatchTouchEvent turns a horizontal drag
 * into scrolling that MenuLayout left to reveal it. Gesture state is set at ACTION_DOWN and read
 * by the later moves and the release, so the touched row, its starting scroll and the
 * swipe-or-scroll decision hold for one whole gesture. At most one row is tracked as open, in
 * openView.
 */
package com.zalleria.library.view.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * ListView whose rows carry a menu built by the SwipeMenuCreator. Swiping a row left opens its
 * menu; a tap on a menu button calls onMenuItemClick with the row's adapter position, and a true
 * result closes the menu. A tap elsewhere closes an open menu and reaches the list as usual.
 */
public class SwipeMenuListView extends ListView {
    /**
     * Called once for each newly built MenuLayout; rows created before it is set get an empty
     * menu.
     */
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * Distance in pixels a finger must move before the gesture counts as a swipe or a vertical
     * scroll.
     */
    private int touchSlop;
    private float downX;
    private float downY;
    /**
     * swiping and scrollingVertically exclude each other within one gesture: whichever passes the
     * slop first is set, and neither is tested again until the next ACTION_DOWN.
     */
    private boolean swiping;
    private boolean scrollingVertically;
    /**
     * Scroll of touchView at ACTION_DOWN, so dragging an open row continues from its open
     * position: with a 200 px menu open and a rightward drag of 80 px, swipe gets 200 - 80 = 120.
     */
    private int startScroll;
    /**
     * Row under the finger at ACTION_DOWN, or null when the touch hit no row or hit a header or
     * footer that is not a MenuLayout.
     */
    private MenuLayout touchView;
    /**
     * Row left open by the last release, cleared when that row is closed.
     */
    private MenuLayout openView;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public SwipeMenuListView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(new MenuAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                swiping = false;
                scrollingVertically = false;
                touchView = null;
                // pointToPosition counts header rows as well, and subtracting the first visible
                // position turns its result into a child index.
                int position = pointToPosition((int) x, (int) y);
                if (position != INVALID_POSITION) {
                    View child = getChildAt(position - getFirstVisiblePosition());
                    if (child instanceof MenuLayout) {
                        touchView = (MenuLayout) child;
                    }
                }
                // a touch anywhere but on the open menu's buttons closes that menu
                if (openView != null && (openView != touchView || x < openView.getMenuLeft())) {
                    openView.closeMenu();
                    openView = null;
                }
                // Read after the closing step, so a row just closed starts from 0, while an open
                // row touched on its buttons starts from its full menu width.
                startScroll = touchView != null ? touchView.getScrollX() : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - downX;
                if (!swiping && !scrollingVertically) {
                    // Vertical movement is tested first, so a diagonal drag that passes the slop
                    // on both axes scrolls the list instead of swiping.
                    if (Math.abs(y - downY) > touchSlop) {
                        scrollingVertically = true;
                    } else if (Math.abs(dx) > touchSlop && touchView != null && touchView.getMenuWidth() > 0) {
                        swiping = true;
                        if (getParent() != null) {
                            // Keeps ancestors, such as a pull-to-refresh wrapper, from taking over
                            // the gesture once the row is swiping.
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        // the list and its rows drop this gesture, so no item click follows it
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (swiping) {
                    // Returning without calling super keeps the list from scrolling or pressing
                    // items while the row follows the finger; swipe clamps the new scroll to the
                    // menu width.
                    touchView.swipe(startScroll - (int) dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL ends a swipe the same way as a release. Example with a 200 px
                // menu: a release at scroll 120 is past 100 and opens the menu, while one at 80
                // closes it.
                if (swiping) {
                    swiping = false;
                    // released past half the menu width it opens, otherwise it closes
                    if (touchView.getScrollX() > touchView.getMenuWidth() / 2) {
                        touchView.openMenu();
                        // Any other open row was closed at ACTION_DOWN, so this one is the only
                        // open row.
                        openView = touchView;
                    } else {
                        touchView.closeMenu();
                        if (openView == touchView) {
                            openView = null;
                        }
                    }
                    return true;
                }
                break;
        }
        // Every down event, each move that is not a swipe and each release after no swipe goes on
        // to the normal ListView handling.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Wraps each row of the caller's adapter in a MenuLayout holding the row and its menu.
     */
    private class MenuAdapter implements WrapperListAdapter {
        /**
         * The caller's adapter; every method except getView forwards to it, so counts, ids, view
         * types and observers are all the caller's.
         */
        private ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuLayout layout;
            // A recycled row keeps the menu it was built with, since the creator runs only for new
            // rows; its old content view is offered back to the caller's adapter as convertView.
            if (convertView instanceof MenuLayout) {
                layout = (MenuLayout) convertView;
                layout.setContentView(adapter.getView(position, layout.contentView, parent));
                // Resets the scroll so a recycled row never shows up with the previous row's menu
                // open.
                layout.closeMenu();
            } else {
                SwipeMenu menu = new SwipeMenu();
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                layout = new MenuLayout(getContext(), adapter.getView(position, null, parent), menu);
            }
            // The menu buttons read this when clicked, so a recycled row reports its current
            // position in the caller's adapter.
            layout.position = position;
            return layout;
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }

    /**
     * A row: the caller's row view at full width with the menu buttons laid out to its right.
     * Scrolling the layout left by the menu width shows the menu.
     */
    private class MenuLayout extends ViewGroup {
        private View contentView;
        private LinearLayout menuView;
        /**
         * Position in the caller's adapter of the row now shown, set by getView each time the row
         * is bound.
         */
        private int position;

        MenuLayout(Context context, View contentView, final SwipeMenu menu) {
            super(context);
            this.contentView = contentView;
            addView(contentView);
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                SwipeMenuItem item = items.get(i);
                // Each button is a TextView; the final copy of the loop index lets every listener
                // report its own button's index.
                TextView button = new TextView(item.getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                button.setTextColor(item.getTitleColor());
                button.setBackground(item.getBackground());
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is this layout's field and is read at click time; the menu
                        // stays open when the listener returns false or none is set.
                        if (onMenuItemClickListener != null
                                && onMenuItemClickListener.onMenuItemClick(position, menu, index)) {
                            closeMenu();
                        }
                    }
                });
                // The width comes straight from the item; the height fills the row because
                // onMeasure gives the menu exactly the content's height.
                menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
            addView(menuView);
        }

        /**
         * Replaces the content only when the adapter returned a different view, inserting it at
         * index 0 so the menu stays the last child.
         */
        void setContentView(View view) {
            if (view != contentView) {
                removeView(contentView);
                contentView = view;
                addView(contentView, 0);
            }
        }

        int getMenuWidth() {
            // Valid only after a measure pass; it is 0 before that or when the menu has no
            // buttons, and dispatchTouchEvent takes 0 to mean there is nothing to swipe.
            return menuView.getMeasuredWidth();
        }

        /** Left edge of the visible menu, in the list's coordinates. */
        float getMenuLeft() {
            // The menu starts at the row's width, and scrolling moves it left by scrollX: a row at
            // left 0 that is 1080 px wide and scrolled 200 has its menu starting at 880.
            return getLeft() + getWidth() - getScrollX();
        }

        void swipe(int scroll) {
            // Clamps to the range from 0 to the menu width: with a 200 px menu, swipe(-30) gives 0
            // and swipe(260) gives 200.
            scrollTo(Math.max(0, Math.min(scroll, getMenuWidth())), 0);
        }

        void openMenu() {
            scrollTo(getMenuWidth(), 0);
        }

        void closeMenu() {
            scrollTo(0, 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The content takes exactly the row width and a height taken from its own layout
            // params.
            contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, contentView.getLayoutParams().height));
            int height = contentView.getMeasuredHeight();
            // The menu takes its natural width, the sum of its button widths, and exactly the
            // content's height.
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            // The row's own size ignores the menu, which lies outside its bounds to the right
            // until it is scrolled in.
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            contentView.layout(0, 0, width, height);
            // Placed at x = width, e.g. from 1080 to 1280 for a 1080 px row with a 200 px menu, so
            // a scroll of 200 brings it exactly into view.
            menuView.layout(width, 0, width + menuView.getMeasuredWidth(), height);
        }
    }
}
