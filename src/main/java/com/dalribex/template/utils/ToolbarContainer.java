/*
 * Wraps a screen layout in a full-size FrameLayout and adds the shared toolbar layout over it. The
 * constructor builds the frame, adds the content, then inflates the toolbar into the same frame,
 * so the toolbar is a later child drawn on top. The content gets a top margin of the theme's
 * action bar size unless the theme asks for action bar overlay, and setToolBarVisibility adjusts
 * that margin as the toolbar is hidden or shown. Callers take the frame from getContentView and
 * the toolbar from getToolBar.
 */
package com.dalribex.template.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalribex.template.R;

/**
 * Description: toolbar容器
 */
public class ToolbarContainer {

    private LayoutInflater inflater;

    private FrameLayout rootLayout;

    private Context context;

    private Toolbar toolbar;

    /**
     * Index 0 is the overlay flag and index 1 the action bar height; both places that read this
     * array rely on that order.
     */
    private static int[] themeAttrs = {
            R.attr.windowActionBarOverlay,
            R.attr.actionBarSize
    };

    private View contentView;


	public ToolbarContainer(Context context, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // The frame must exist before content and toolbar are added to it, and the content goes in
        // before the toolbar so the toolbar stays on top.
        this.createRootLayout();
        this.inflateContent(layoutId);
        this.findToolbar();
    }

    private void createRootLayout() {
        rootLayout = new FrameLayout(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(lp);
    }


	/**
	 * GONE removes the top margin so the content fills the space. INVISIBLE keeps the margin,
	 * leaving a blank gap. Other values restore the margin of the first layout: none in overlay
	 * mode, else the action bar height.
	 */
	public void setToolBarVisibility(int visibility) {
		if (visibility == View.GONE) {
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
			lp.topMargin = 0;
			contentView.setLayoutParams(lp);
			if (toolbar != null) {
				toolbar.setVisibility(visibility);
			}
		} else if (visibility == View.INVISIBLE) {
			if (toolbar != null) {
				toolbar.setVisibility(visibility);
			}
		} else {
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
			TypedArray a = context.getTheme()
					.obtainStyledAttributes(themeAttrs);
			// Same margin rule as createContentParams.
			boolean feature = a.getBoolean(0, false);
			int actionBarSize = (int) a.getDimension(1,
					(int) context.getResources().getDimension(R.dimen.abc_action_bar_default_height_material));
			a.recycle();
			lp.topMargin = feature ? 0 : actionBarSize;
			contentView.setLayoutParams(lp);
			toolbar.setVisibility(visibility);
		}
	}

    private void findToolbar() {
        ViewGroup root = (ViewGroup) inflater
                .inflate(R.layout.layout_toolbar, rootLayout);
        toolbar = (Toolbar) root.findViewById(R.id.toolbar);
    }

    private void inflateContent(int layoutId) {
        // Inflated without a parent, so the layout's own root params are dropped and replaced by
        // createContentParams.
        contentView = inflater.inflate(layoutId, null);
        contentView.setFitsSystemWindows(true);
        FrameLayout.LayoutParams lp = createContentParams();
        rootLayout.addView(contentView, lp);
    }

    @NonNull
    private FrameLayout.LayoutParams createContentParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        TypedArray a = context.getTheme()
                .obtainStyledAttributes(themeAttrs);
        boolean feature = a.getBoolean(0, false);
        // Without an actionBarSize in the theme, the material default height is used. With overlay
        // off and a 56dp bar, the top margin is 56dp in pixels and the content starts below the
        // toolbar; with overlay on it is 0 and the toolbar covers the content's top.
        int actionBarSize = (int) a.getDimension(1,
                (int) context.getResources().getDimension(R.dimen.abc_action_bar_default_height_material));
        a.recycle();
        lp.topMargin = feature ? 0 : actionBarSize;
        return lp;
    }

    /**
     * Returns the wrapping frame that holds both content and toolbar, not the inflated layout.
     */
    public FrameLayout getContentView() {
        return rootLayout;
    }

    public Toolbar getToolBar() {
        return toolbar;
    }
}
