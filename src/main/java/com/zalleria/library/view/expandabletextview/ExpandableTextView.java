package com.zalleria.library.view.expandabletextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * TextView that shows its first lines only and opens to the whole text when tapped; a second tap
 * folds it again.
 */
public class ExpandableTextView extends TextView implements View.OnClickListener {
    /**
     * Two lines are shown while collapsed.
     */
    private static final int COLLAPSED_LINES = 2;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Collapsed text ends with an ellipsis at the end of the second line.
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tap flips the state. Integer.MAX_VALUE lifts the line limit, so the expanded view
        // grows to the full text.
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
