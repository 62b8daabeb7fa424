/*
 * Builds a confirmation dialog with an optional image, a title, a content text and up to two
 * buttons, sized to 85% of the screen width. The constructor inflates the layout and caches the
 * views. Callers then use the setters to shape text, colors and visibility before calling show.
 * Each button runs any listeners assigned for it and then dismisses the dialog. show gives the
 * content a minimum height when no title is visible.
 */
package com.dalribex.template.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.template.R;
import com.zalleria.library.util.SystemInfo;

public class CommonOrderDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private View line, lineBtn;
    private Button btnLeft, btnRight;
    private TextView tvContent;
    private TextView tvTitle;
    private ImageView ivImage;
    private ButtonClickListener btnListener;
    /**
     * Each button has two listener slots. onClick calls whichever slots are non-null, the
     * ButtonClickListener slot first.
     */
    private ButtonClickListener btnRightListener;
    private LeftClickListener btnLeftListener;
    private RightClickListener btnCheckRightListener;

    public interface ButtonClickListener {
        void onConfirm();
    }

    public interface LeftClickListener {
        void onLeftClick();
    }

    public interface RightClickListener {
        void onRightClick();
    }

    public CommonOrderDialog(Context context) {
        // The width is set after setContentView so the window already holds the content; for
        // example 1080 px gives 918 px.
        super(context, R.style.customdialog);
        this.context = context;
        setContentView(R.layout.common_order_dialog);
        initViews();
        final WindowManager manager = getWindow().getWindowManager();
        final Display display = manager.getDefaultDisplay();
        getWindow().setLayout((int) (display.getWidth() * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        btnLeft = (Button) findViewById(R.id.btn_left);
        btnRight = (Button) findViewById(R.id.btn_right);
        ivImage = (ImageView) findViewById(R.id.iv_image);
        line = findViewById(R.id.line);
        btnRight.setOnClickListener(this);
        btnLeft.setOnClickListener(this);
        lineBtn = findViewById(R.id.line_btn);
    }

    /**
     * Passing GONE also hides the divider between the buttons. Any other value leaves the divider
     * as it was, so it stays hidden after a GONE.
     */
    public void setLeftButtonVisibility(int visibility) {
        btnLeft.setVisibility(visibility);
        if (visibility == View.GONE) {
            lineBtn.setVisibility(View.GONE);
        }
    }

    public void setRightButtonVisibility(int visibility) {
        btnRight.setVisibility(visibility);
    }

    public void setLeftButtonText(String text) {
        btnLeft.setText(text);
    }

    public void setLeftButtonTextColor(int color) {
        btnLeft.setTextColor(color);
    }

    public void setRightButtonTextColor(int color) {
        btnRight.setTextColor(color);
    }

    public void setRightButtonText(String text) {
        btnRight.setText(text);
    }

    /**
     * Delegates with color 0, so the text color is kept.
     */
    public void setContentText(String content) {
        setContentWithColor(content, 0);
    }

    /**
     * imageId is read only when isImageVisible is true. The title is toggled without changing its
     * text.
     */
    public void setImageAndTitleVisible(boolean isVisible, boolean isImageVisible, int imageId) {
        if (isImageVisible) {
            ivImage.setImageResource(imageId);
            ivImage.setVisibility(View.VISIBLE);
        } else {
            ivImage.setVisibility(View.GONE);
        }
        if (isVisible) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        // The dialog closes after the callbacks run, even if no listener was set.
        if (resId == R.id.btn_left) {
            if (btnListener != null) {
                btnListener.onConfirm();
            }
            if (btnLeftListener != null) {
                btnLeftListener.onLeftClick();
            }
            dismiss();
        } else if (resId == R.id.btn_right) {
            if (btnRightListener != null) {
                btnRightListener.onConfirm();
            }
            if (btnCheckRightListener != null) {
                btnCheckRightListener.onRightClick();
            }
            dismiss();
        }
    }

    /**
     * Overrides Dialog.setTitle so the title appears in the layout's own text view rather than the
     * window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        setTitleWithColor(title, 0);
    }

    public void setTitleWithColor(CharSequence title, int color) {
        // An empty or null title hides the title view, and show then applies its minimum-height
        // rule.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        // color is a color resource id resolved through the context; 0 keeps the current color.
        if (color != 0) {
            tvTitle.setTextColor(context.getResources().getColor(color));
        }
    }

    public void setContentWithColor(String content, int color) {
        // Null becomes an empty string so the view is simply cleared.
        if (content == null) {
            content = "";
        }
        tvContent.setText(content);
        if (color != 0) {
            tvContent.setTextColor(context.getResources().getColor(color));
        }
    }

    public void setLeftClickListener(LeftClickListener leftClickListener) {
        this.btnLeftListener = leftClickListener;
    }

    public void setRightClickListener(RightClickListener rightClickListener) {
        this.btnCheckRightListener = rightClickListener;
    }

    @Override
    public void show() {
        // Without a visible title the dialog would shrink to one text line, so content gets at
        // least 50 dp.
        if (tvTitle.getVisibility() != View.VISIBLE) {
            tvContent.setMinHeight(SystemInfo.dpToPx(context, 50));

        }
        super.show();
    }
}
