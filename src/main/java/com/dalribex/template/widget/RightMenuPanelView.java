/*
 * Builds a vertical menu of text rows in code. Each row is tagged with its item number and shares
 * this view as its click listener. onClick reads the tag, closes the panel, then reports the
 * number unless it is the cancel item 0. The panel starts hidden. open shows it and slides it in
 * from its right edge, and close drops any running animation and hides it.
 */
package com.dalribex.template.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalribex.template.R;

/**
 * 订单页右侧滑出的菜单：1 故障上报，2 鸣笛/双闪，3 还车区域，4 意见反馈，最后是“取消”。
 * 点一项后菜单收起，再把项号交给OnMenuItemSelectedListener；“取消”只收起菜单。
 */
public class RightMenuPanelView extends LinearLayout implements View.OnClickListener {

    /** “取消”的项号，不回调 */
    private static final int ITEM_QUXIAO = 0;

    private TextView whistleItem;
    private TextView quxiaoItem;
    private OnMenuItemSelectedListener listener;

    public interface OnMenuItemSelectedListener {
        void onMenuItemSelected(int item);
    }

    public RightMenuPanelView(Context context) {
        this(context, null);
    }

    public RightMenuPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(context.getResources().getColor(R.color.orders_menu_background));
        addItem(1, R.string.orders_menu_fault_report);
        whistleItem = addItem(2, R.string.text_whistle);
        addItem(3, R.string.orders_menu_return_area);
        addItem(4, R.string.orders_menu_feedback);
        quxiaoItem = addItem(ITEM_QUXIAO, R.string.orders_menu_cancel);
        // 开始时收起
        setVisibility(GONE);
    }

    private TextView addItem(int item, int textRes) {
        // 14 dp converted to pixels; it is used vertically and doubled on the sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        TextView itemView = new TextView(getContext());
        itemView.setText(textRes);
        // The item number is stored as an autoboxed Integer and unboxed in onClick.
        itemView.setTag(item);
        itemView.setGravity(Gravity.CENTER);
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        itemView.setTextColor(getResources().getColor(R.color.orders_text));
        itemView.setPadding(padding * 2, padding, padding * 2, padding);
        itemView.setOnClickListener(this);
        // Rows are appended in call order, so the order of addItem calls in the constructor is the
        // order shown.
        addView(itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return itemView;
    }

    public boolean isOpen() {
        return getVisibility() == VISIBLE;
    }

    /**
     * 从右侧滑入
     */
    public void open() {
        setVisibility(VISIBLE);
        // X moves from an offset of 100% of this view's width to 0 and Y stays fixed, so the panel
        // enters from the right over 300 ms.
        TranslateAnimation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        slideIn.setDuration(300);
        startAnimation(slideIn);
    }

    public void close() {
        // Clearing the animation first stops a slide-in that is still running, so the panel hides
        // at once.
        clearAnimation();
        setVisibility(GONE);
    }

    public void setItemQuxiaoVisibility(int visibility) {
        quxiaoItem.setVisibility(visibility);
    }

    /**
     * speakType "2" 的车双闪，其他鸣笛
     */
    public void setSpeakType(String speakType) {
        // Any other value, including null, shows the whistle text. Calling equals on the literal
        // avoids a null dereference.
        whistleItem.setText("2".equals(speakType) ? R.string.text_double_flash : R.string.text_whistle);
    }

    public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int item = (int) v.getTag();
        // The panel closes before the callback, so the listener sees isOpen() as false and can
        // reopen it.
        close();
        if (item != ITEM_QUXIAO && listener != null) {
            listener.onMenuItemSelected(item);
        }
    }
}
