/*
 * Opens the bond payment screen: it sets its layout, the toolbar title and the action bar's up
 * arrow, and reads no extras.
 */
package com.dalribex.template.ui.activity;

import android.os.Bundle;

import com.dalribex.template.R;
import com.dalribex.template.base.BaseActivity;

/**
 * 交保证金（BondPayHelper的保证金弹窗打开）。
 */
public class BondPayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bond_pay);
        toolbar.setTitle(R.string.orders_title_bond_pay);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
