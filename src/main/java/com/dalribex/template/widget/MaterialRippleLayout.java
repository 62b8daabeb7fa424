/*
 * A FrameLayout that is clickable from construction and uses the theme's selectableItemBackground
 * as its foreground, so the press feedback draws over its children.
 */
package com.dalribex.template.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 可点击的容器，按下时显示系统的水波纹
 */
public class MaterialRippleLayout extends FrameLayout {

    public MaterialRippleLayout(Context context) {
        this(context, null);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        setForeground(a.getDrawable(0));
        // The TypedArray is recycled once the drawable has been read.
        a.recycle();
    }
}
