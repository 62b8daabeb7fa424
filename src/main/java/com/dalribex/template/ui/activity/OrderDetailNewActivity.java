/*
 * Shows a cancelled or finished order's number: open puts the order number and a coupon flag into
 * extras, and onCreate writes the number into extrasText after bindView.
 */
package com.dalribex.template.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.base.BaseActivity;

/**
 * 已取消、已完成的订单详情，显示传入的订单号。
 */
public class OrderDetailNewActivity extends BaseActivity {

    TextView extrasText;

    /**
     * The keys "orderId" and "show_coupon" are what any reader of this intent must use, and the
     * new screen stacks on top of from.
     */
    public static void open(Activity from, String orderId, boolean isShowCoupon) {
        Intent intent = new Intent(from, OrderDetailNewActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("show_coupon", isShowCoupon);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_new);
        toolbar.setTitle(R.string.orders_title_order_detail_new);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Assigns extrasText before the next line writes to it.
        bindView(null);
        extrasText.setText("订单号：" + getIntent().getStringExtra("orderId"));
    }

    @Override
    public void bindView(View view) {
        extrasText = (TextView) findViewById(R.id.tv_extras);
    }

    /**
     * 对话框的确认按钮：对话框自己关闭，之后不再做别的
     */
    public void onDialogConfirmed() {
    }
}
