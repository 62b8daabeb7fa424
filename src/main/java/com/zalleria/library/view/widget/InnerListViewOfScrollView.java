package com.zalleria.library.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView for use inside a ScrollView: it measures all its rows, so it is as tall as its content
 * and the ScrollView does the scrolling.
 */
public class InnerListViewOfScrollView extends ListView {

    public InnerListViewOfScrollView(Context context) {
        super(context);
    }

    public InnerListViewOfScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size lets the list grow to fit all its rows. The shift keeps the
        // size within MeasureSpec's size bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
