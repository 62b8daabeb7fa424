/*
 * Behaves as a ViewPager, except that two exception types thrown while deciding whether to
 * intercept a touch are caught.
 */
package com.dalribex.template.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zalleria.library.util.LogUtil;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // On either exception a debug line is logged and false is returned, so the event is not
        // intercepted and goes on to the children.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            LogUtil.d("HackyViewPager", "hacky viewpager error1");
            return false;
        }
        catch (ArrayIndexOutOfBoundsException e) {
            LogUtil.d("HackyViewPager", "hacky viewpager error2");
            return false;
        }
    }
}
