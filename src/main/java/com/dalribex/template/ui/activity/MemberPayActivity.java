/*
 * Opens the member deposit screen: it sets its layout, the toolbar title and the action bar's up
 * arrow, reading no extras and binding no views.
 */
package com.dalribex.template.ui.activity;

import android.os.Bundle;

import com.dalribex.template.R;
import com.dalribex.template.base.BaseActivity;

/**
 * 会员保证金（BondPayHelper的会员交费弹窗打开）。
 */
public class MemberPayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_pay);
        toolbar.setTitle(R.string.orders_title_member_pay);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
