/*
 * Shows the order number, car coordinates and search mode from the intent extras as one three-line
 * text.
 */
package com.dalribex.template.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.base.BaseActivity;

/**
 * 确认还车，显示OrderDetailActivity1传入的订单号、车辆位置和寻车方式。
 */
public class ConfrmReturnCarActivity extends BaseActivity {

    TextView extrasText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confrm_return_car);
        toolbar.setTitle(R.string.orders_title_confirm_return_car);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Binds extrasText before the extras are read, since setting the text earlier would hit a
        // null field.
        bindView(null);
        Intent intent = getIntent();
        // speakType "2" 的车双闪，其他鸣笛
        String speakType = "2".equals(intent.getStringExtra("speakType")) ? getString(R.string.text_double_flash) : getString(R.string.text_whistle);
        // A missing extra is joined in as the text "null"; e.g. orderId "A1", carLat "30.1" and
        // carLon "120.2" give "订单号：A1", then "车辆位置：30.1, 120.2", then the search mode line.
        extrasText.setText("订单号：" + intent.getStringExtra("orderId")
                + "\n车辆位置：" + intent.getStringExtra("carLat") + ", " + intent.getStringExtra("carLon")
                + "\n寻车方式：" + speakType);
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
