/*
 * Hosts one OrderListFragment in fl_content: onCreate sets the layout, the title and the up arrow,
 * and initFragments shows index 0, using the class, null arguments and container that the hooks
 * below give.
 */
package com.dalribex.template.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dalribex.template.R;
import com.dalribex.template.base.BaseFragmentGroupActivity;
import com.dalribex.template.fragment.OrderListFragment;

/**
 * 我的订单：在fl_content里显示一个OrderListFragment。
 */
public class OrderListActivity extends BaseFragmentGroupActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        toolbar.setTitle(R.string.orders_title_order_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void initFragments() {
        showFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        // Every index maps to the same fragment class, so index 0 is just a key.
        return OrderListFragment.class;
    }

    @Override
    protected Bundle getFragmentArgs(int index) {
        return null;
    }

    @Override
    protected int getContainerId() {
        return R.id.fl_content;
    }
}
