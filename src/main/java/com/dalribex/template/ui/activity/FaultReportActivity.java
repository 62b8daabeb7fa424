/*
 * Shows the order number from the intent in extrasText under the fault report title, and callers
 * build the intent themselves.
 */
package com.dalribex.template.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.base.BaseActivity;

/**
 * 故障上报，显示传入的订单号（extra "orderid"）。
 */
public class FaultReportActivity extends BaseActivity {

    TextView extrasText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_report);
        toolbar.setTitle(R.string.orders_title_fault_report);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        bindView(null);
        // Extra keys are case-sensitive, so the caller must use "orderid" in lower case; any other
        // key makes the text read "订单号：null".
        extrasText.setText("订单号：" + getIntent().getStringExtra("orderid"));
    }

    @Override
    public void bindView(View view) {
        extrasText = (TextView) findViewById(R.id.tv_extras);
    }
}
