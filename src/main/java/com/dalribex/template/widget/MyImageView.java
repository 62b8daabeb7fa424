/*
 * An ImageView subclass with only the two standard constructors, so it behaves as a plain
 * ImageView and can be declared in XML.
 */
package com.dalribex.template.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 显示大图用的ImageView（ImageViewerDialog的每一页、PhotoViewActivity）
 */
public class MyImageView extends ImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
