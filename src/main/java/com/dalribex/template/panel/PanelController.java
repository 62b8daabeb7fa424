/*
 * Builds a side menu in code and lays it over the activity's content view. open creates a dimmed
 * full-screen shade, places a white vertical list two thirds of the screen wide on its start side,
 * and adds the shade to android.R.id.content; close removes it again. shadeLayout doubles as the
 * open flag, and release must be called when the activity is destroyed so no reference to it
 * remains.
 */
package com.dalribex.template.panel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalribex.template.session.UserPrefs;
import com.dalribex.template.ui.activity.AboutUsActivity;
import com.dalribex.template.ui.activity.AgreeMentActivity;
import com.dalribex.template.ui.activity.InvoiceActivity2;
import com.dalribex.template.ui.activity.InvoiceHistoryActivity;
import com.dalribex.template.ui.activity.JfActivity;
import com.dalribex.template.ui.activity.LogActivity;
import com.dalribex.template.ui.activity.LoginActivity;
import com.dalribex.template.ui.activity.OrderListActivity;
import com.dalribex.template.ui.activity.WebsiteLetterActivity;

/**
 * 侧边菜单：覆盖在页面内容之上，列出各功能页面。
 * A tap on an entry opens that screen and closes the panel; a tap on the shade beside it only
 * closes the panel.
 */
public class PanelController {

    private Activity activity;
    /**
     * Non-null only between open and close; isOpen also checks that it still has a parent, so a
     * shade detached elsewhere counts as closed.
     */
    private FrameLayout shadeLayout;

    public PanelController(Activity activity) {
        this.activity = activity;
    }

    public boolean isOpen() {
        return shadeLayout != null && shadeLayout.getParent() != null;
    }

    public void open() {
        // Repeated calls do nothing while the panel is open, and after release the null activity
        // stops any reopening.
        if (activity == null || isOpen()) {
            return;
        }
        shadeLayout = new FrameLayout(activity);
        // 0x80000000 is black at half alpha, dimming the page behind the menu.
        shadeLayout.setBackgroundColor(0x80000000);
        // Clickable so touches stop at the shade and do not reach the page beneath.
        shadeLayout.setClickable(true);
        shadeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        LinearLayout menuLayout = new LinearLayout(activity);
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        menuLayout.setBackgroundColor(Color.WHITE);
        menuLayout.setPadding(0, dp(24), 0, 0);
        // Keeps taps on the menu from reaching the shade below it.
        menuLayout.setClickable(true);
        // The login entry is listed only while no user is logged in.
        if ("-1".equals(UserPrefs.getUserId())) {
            addItem(menuLayout, "登录", LoginActivity.class);
        }
        addItem(menuLayout, "我的订单", OrderListActivity.class);
        addItem(menuLayout, "发票", InvoiceActivity2.class);
        addItem(menuLayout, "开票历史", InvoiceHistoryActivity.class);
        addItem(menuLayout, "积分", JfActivity.class);
        addItem(menuLayout, "消息", WebsiteLetterActivity.class);
        addItem(menuLayout, "关于", AboutUsActivity.class);
        addItem(menuLayout, "用户协议", AgreeMentActivity.class);
        addItem(menuLayout, "日志", LogActivity.class);

        // Example: a 1080-pixel-wide screen gives a menu 720 pixels wide; integer division drops
        // any remainder.
        int width = activity.getResources().getDisplayMetrics().widthPixels * 2 / 3;
        FrameLayout.LayoutParams menuParams = new FrameLayout.LayoutParams(width,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START);
        shadeLayout.addView(menuLayout, menuParams);

        // Added last to the content container, the shade is drawn above the page's own views.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(shadeLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void close() {
        if (isOpen()) {
            ((ViewGroup) shadeLayout.getParent()).removeView(shadeLayout);
        }
        // Reset even when not attached, so the next open builds a fresh menu and checks the login
        // entry again.
        shadeLayout = null;
    }

    /**
     * Closes the panel and lets go of the activity; call from the activity's onDestroy.
     */
    public void release() {
        close();
        // Clearing activity makes later open calls return early and drops the panel's hold on the
        // activity.
        activity = null;
    }

    private void addItem(LinearLayout menuLayout, String title, final Class<?> target) {
        TextView item = new TextView(activity);
        item.setText(title);
        item.setTextColor(Color.BLACK);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(dp(20), 0, dp(20), 0);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity from = activity;
                // The panel is closed before the new screen starts, so returning to this activity
                // shows the page without the menu.
                close();
                from.startActivity(new Intent(from, target));
            }
        });
        menuLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52)));
    }

    /**
     * Converts dp to whole pixels for the current screen, truncating the fraction: 13 dp at
     * density 1.5 is 19.5 and becomes 19.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
