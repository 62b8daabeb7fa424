/*
 * Holds two actions of the old order detail screen: a back handler that finishes, and a step that
 * turns on the phone's Bluetooth.
 */
package com.dalribex.template.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.view.View;

import com.dalribex.template.base.BaseActivity;

/**
 * 旧版订单详情。这里只有OrderDetailClickListener和OrderDetailBleRunnable调用的成员。
 */
public class OrderDetailActivity extends BaseActivity {

    // bindView里设置的点击：返回
    void onBackClick(View view) {
        finish();
    }

    // 蓝牙准备：手机蓝牙没开时打开
    void enableBluetooth() {
        BluetoothAdapter adapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The adapter is null on devices without Bluetooth; enable is skipped there and when it is
        // already on.
        if (adapter != null && !adapter.isEnabled()) {
            adapter.enable();
        }
    }
}
