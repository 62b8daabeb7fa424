/*
 * Holds the settings of one swipe-menu button, which SwipeMenuListView reads through the
 * package-private getters when it builds that button as a TextView.
 */
package com.zalleria.library.view.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a SwipeMenu: its title, title size (sp), title colour, background and width (px).
 */
public class SwipeMenuItem {
    /**
     * Context the button TextView is created with.
     */
    private Context context;
    private String title;
    /**
     * Applied in scaled pixels; left unset it is 0.
     */
    private int titleSize;
    private int titleColor;
    private Drawable background;
    /**
     * Exact button width; if it is left at 0 on every item, the menu measures 0 wide and the row
     * cannot be swiped.
     */
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    String getTitle() {
        return title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    int getTitleSize() {
        return titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    int getTitleColor() {
        return titleColor;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    Drawable getBackground() {
        return background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    int getWidth() {
        return width;
    }
}
