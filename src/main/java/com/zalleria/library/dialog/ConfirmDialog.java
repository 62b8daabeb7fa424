/*
 * Builds a confirm dialog entirely in code: a rounded white card with an optional title, a message
 * and a row of left and right buttons split by a divider. Clicks go through onButtonClick, which
 * calls the stored DialogCallback's onConfirm and then dismisses. Setters change text, callbacks
 * and visibility, and every visibility change recomputes the divider. The full constructor applies
 * everything at once, hiding the title and either button when its text is empty.
 */
package com.zalleria.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 确认对话框：标题、内容和左右两个按钮。右边是确认按钮，左边是取消按钮。
 * 点击按钮先回调再关闭对话框，回调为null时只关闭。
 */
public class ConfirmDialog extends Dialog {

    /**
     * 按钮回调。实现onConfirm()或onClick()其中一个即可，按钮调用onConfirm()，两个名字互相转调。
     */
    public interface DialogCallback {
        default void onConfirm() {
            onClick();
        }

        default void onClick() {
            onConfirm();
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * setButtonStyle的取值：只显示确认按钮、只显示取消按钮、两个都显示
     */
    public static final int STYLE_CONFIRM = 1;
    public static final int STYLE_CANCEL = 2;
    /**
     * STYLE_BOTH is 3, the two bit flags together, so setButtonStyle tests each bit on its own.
     */
    public static final int STYLE_BOTH = 3;

    private TextView titleView;
    private TextView messageView;
    private TextView leftButton;
    private TextView rightButton;
    private View buttonDivider;
    /**
     * A null callback means a click only dismisses the dialog.
     */
    private DialogCallback leftCallback;
    private DialogCallback rightCallback;

    public ConfirmDialog(Context context) {
        super(context);
        // The window feature is requested before initView calls setContentView, since Android
        // rejects feature requests after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the rounded corners of the card's GradientDrawable
        // show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(context);
    }

    /**
     * @param title      标题，为空时不显示
     * @param okText     确认（右边）按钮文字
     * @param cancelText 取消（左边）按钮文字，为空时不显示该按钮
     */
    public ConfirmDialog(Context context, String title, String msg, String okText, String cancelText, DialogCallback ok, DialogCallback cancel) {
        // The base constructor runs first so every view exists before the setters below touch it.
        this(context);
        titleView.setText(title);
        // An empty or null title keeps the title row hidden.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        setMessage(msg);
        setRightButton(okText, ok);
        // Each setter recomputes the divider, so after both calls it matches the final visibility
        // of the two buttons.
        setLeftButton(cancelText, cancel);
    }

    private void initView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(0xFF333333);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(dp(20), dp(18), dp(20), 0);
        // The title stays hidden until a title text is given.
        titleView.setVisibility(View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(0xFF333333);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(dp(20), dp(20), dp(20), dp(20));
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Default texts and colours apply until setLeftButton or setRightButton replace them. Zero
        // width with weight 1 splits the row equally between the two buttons.
        leftButton = createButton(context, "取消", 0xFF666666);
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(0xFFE5E5E5);
        // The divider is 1 px wide and fills the row height.
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        rightButton = createButton(context, "确定", 0xFF333333);
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Both buttons route through onButtonClick, which reads the callback field at click time,
        // so callbacks set later still take effect.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(leftCallback);
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(rightCallback);
            }
        });

        // 宽度为屏幕的4/5
        int width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        // The width is four fifths of the screen width in pixels, for example 864 px on a 1080 px
        // wide screen.
        setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView createButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates the result, for example 8 dp at density 2.75 gives
        // 22 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private void onButtonClick(DialogCallback callback) {
        if (callback != null) {
            // The callback runs before dismiss, while the dialog is still showing.
            callback.onConfirm();
        }
        dismiss();
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * 确认（右边）按钮的文字
     */
    public void setConfirmText(String text) {
        rightButton.setText(text);
    }

    /**
     * 确认（右边）按钮的回调
     */
    public void setOnConfirmListener(final OnConfirmListener listener) {
        // Wraps the listener so the right button calls it. Text and visibility stay unchanged, and
        // the listener is called without a null check, so it must be non-null by click time.
        rightCallback = new DialogCallback() {
            @Override
            public void onConfirm() {
                listener.onConfirm();
            }
        };
    }

    /**
     * 文字为空时不显示该按钮
     */
    public void setLeftButton(String text, DialogCallback callback) {
        leftButton.setText(text);
        leftCallback = callback;
        // Empty or null text hides the button, but the callback is still stored.
        setLeftButtonVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * @param colorRes 文字颜色的资源id
     */
    public void setLeftButton(String text, int colorRes, DialogCallback callback) {
        setLeftButton(text, callback);
        // The resource colour is applied after the base setter, replacing the default colour.
        leftButton.setTextColor(getContext().getResources().getColor(colorRes));
    }

    /**
     * 文字为空时不显示该按钮
     */
    public void setRightButton(String text, DialogCallback callback) {
        rightButton.setText(text);
        rightCallback = callback;
        setRightButtonVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * @param colorRes 文字颜色的资源id
     */
    public void setRightButton(String text, int colorRes, DialogCallback callback) {
        setRightButton(text, callback);
        rightButton.setTextColor(getContext().getResources().getColor(colorRes));
    }

    /**
     * Same as setRightButton.
     */
    public void setPositiveButton(String text, DialogCallback callback) {
        setRightButton(text, callback);
    }

    /**
     * Same as setLeftButton.
     */
    public void setNegativeButton(String text, DialogCallback callback) {
        setLeftButton(text, callback);
    }

    public void setLeftButtonVisibility(int visibility) {
        leftButton.setVisibility(visibility);
        updateDivider();
    }

    private void setRightButtonVisibility(int visibility) {
        rightButton.setVisibility(visibility);
        updateDivider();
    }

    /**
     * 两个按钮都显示时才显示中间的分隔线
     */
    private void updateDivider() {
        // INVISIBLE counts as not shown, so the divider appears only when both buttons are
        // VISIBLE.
        boolean both = leftButton.getVisibility() == View.VISIBLE && rightButton.getVisibility() == View.VISIBLE;
        buttonDivider.setVisibility(both ? View.VISIBLE : View.GONE);
    }

    /**
     * @param style STYLE_CONFIRM 只显示确认按钮，STYLE_CANCEL 只显示取消按钮，STYLE_BOTH 两个都显示
     */
    public void setButtonStyle(int style) {
        // For example, style 2 gives 2 & 1 = 0, so the right button is hidden, and 2 & 2 is
        // nonzero, so the left one shows. Texts are untouched, so a button with empty text can be
        // made visible.
        setRightButtonVisibility((style & STYLE_CONFIRM) != 0 ? View.VISIBLE : View.GONE);
        setLeftButtonVisibility((style & STYLE_CANCEL) != 0 ? View.VISIBLE : View.GONE);
    }

    public void setOnDismissListener(final OnDismissListener listener) {
        // Adapts this class's no-argument listener to the platform interface and replaces any
        // earlier dismiss listener. It also fires after button clicks, since onButtonClick
        // dismisses the dialog.
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss();
            }
        });
    }
}
