/*
 * Lets a list view report a height for all of its rows instead of limiting itself to the space
 * offered.
 */
package com.dalribex.template.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/****
 * ListView that measures all of its items, for use inside a scrolling parent
 */
public class EVListView extends ListView {
    public EVListView(Context context) {
        super(context);
    }

    public EVListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EVListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the height limit with AT_MOST of a very large size, so ListView sums its row
        // heights. The value is shifted right by two because a MeasureSpec keeps the mode in its
        // top two bits.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
