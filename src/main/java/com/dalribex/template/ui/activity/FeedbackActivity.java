/*
 * Shows the order number for feedback: open puts it into the "orderId" extra and starts the
 * screen, and onCreate reads it back into extrasText after bindView.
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
 * 意见反馈，显示传入的订单号。
 */
public class FeedbackActivity extends BaseActivity {

    TextView extrasText;

    /**
     * The screen stacks on top of from, so back returns there; a null orderId still opens it and
     * shows "订单号：null".
     */
    public static void open(Activity from, String orderId) {
        Intent intent = new Intent(from, FeedbackActivity.class);
        intent.putExtra("orderId", orderId);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        toolbar.setTitle(R.string.orders_title_feedback);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Assigns extrasText, which the next line writes to.
        bindView(null);
        extrasText.setText("订单号：" + getIntent().getStringExtra("orderId"));
    }

    @Override
    public void bindView(View view) {
        extrasText = (TextView) findViewById(R.id.tv_extras);
    }
}
