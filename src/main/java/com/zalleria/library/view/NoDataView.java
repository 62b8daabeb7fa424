package com.zalleria.library.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Placeholder shown in place of a list that has no rows; the screens only toggle its visibility.
 */
public class NoDataView extends LinearLayout {

    public NoDataView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here, so the view works from XML and from code. The text is fixed and
     * centered both ways.
     */
    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView textView = new TextView(context);
        textView.setText("暂无数据");
        textView.setTextColor(Color.GRAY);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
