package com.zalleria.library.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Pull-to-refresh around a ListView. The pull-down indicator is the list's first header row, so
 * the list's item positions start at 1.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        return new ListView(context);
    }

    @Override
    protected void addHeaderIndicator(View indicator) {
        // the frame has no height while the indicator is gone
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(indicator, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Runs from the base constructor, so the header is in place before any adapter is set. It
        // is not selectable and takes position 0.
        getRefreshableView().addHeaderView(frame, null, false);
    }

    @Override
    protected void showHeaderIndicator() {
        // Position 0 is the header, so this brings the indicator into view at the very top.
        getRefreshableView().setSelection(0);
    }

    @Override
    protected boolean isReadyForPullStart() {
        // position 0 is the header indicator, which has no height while hidden
        ListView list = getRefreshableView();
        View first = list.getChildAt(0);
        // An empty list is ready. Otherwise the header or the first row must be the first visible
        // position, with its top not scrolled above the padding.
        return first == null || (list.getFirstVisiblePosition() <= 1 && first.getTop() >= list.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        View last = list.getChildAt(list.getChildCount() - 1);
        // An empty list is ready. Otherwise the last row must be visible with its bottom inside
        // the padding. getCount includes the header.
        return last == null || (list.getLastVisiblePosition() >= list.getCount() - 1
                && last.getBottom() <= list.getHeight() - list.getPaddingBottom());
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }
}
