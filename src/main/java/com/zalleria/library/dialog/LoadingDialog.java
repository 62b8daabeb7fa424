/*
 * Builds a title-less dialog with a vertical, centered column on a rounded, mostly opaque black
 * background: a spinner, then a white message line. All spacing comes from one 16dp padding value,
 * so changing it scales the padding, corner radius and gap together.
 */
package com.zalleria.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载框：深色圆角底上的转圈和一行文字，文字为空时只显示转圈
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme, String message) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converted from dp to pixels for the current screen; at density 2.0 this is 32px, which
        // gives a 16px corner radius and a 16px gap above the message.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // The alpha byte 0xCC is 204 of 255, about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2);
        root.setBackground(background);
        root.addView(new ProgressBar(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(0, padding / 2, 0, 0);
        messageView.setText(message);
        // GONE rather than INVISIBLE, so an empty or null message takes no space and the box
        // shrinks to the spinner alone.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }
}
