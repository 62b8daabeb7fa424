/*
 * Shows a payment result screen: open starts it with a success flag and an order number as extras,
 * and onCreate puts the order number into extrasText after bindView has found the view.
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
 * 支付成功，显示传入的订单号。
 */
public class EvrentalPaySucceedActivity extends BaseActivity {

    TextView extrasText;

    /**
     * Starts this screen on top of the given activity with an explicit intent, so the extra keys
     * "paySucceed" and "orderId" are what any reader of this intent must use.
     */
    public static void open(Activity from, boolean paySucceed, String orderId) {
        Intent intent = new Intent(from, EvrentalPaySucceedActivity.class);
        intent.putExtra("paySucceed", paySucceed);
        intent.putExtra("orderId", orderId);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evrental_pay_succeed);
        toolbar.setTitle(R.string.orders_title_pay_succeed);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run before the order number is shown, because it assigns extrasText.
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
