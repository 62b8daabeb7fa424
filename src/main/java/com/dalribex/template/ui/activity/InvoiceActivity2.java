/*
 * Hosts a single InvoiceFragment in fl_content under the layout's own title bar: the base toolbar
 * is hidden, bindView wires the back image and the title, and the fragment hooks give the fragment
 * class, null arguments and the container.
 */
package com.dalribex.template.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.base.BaseFragmentGroupActivity;
import com.dalribex.template.fragment.InvoiceFragment;

/**
 * 发票：在fl_content中显示可开票的订单（InvoiceFragment），自带标题栏，基类的toolbar隐藏。
 * ApplyInvoiceActivity returns here.
 */
public class InvoiceActivity2 extends BaseFragmentGroupActivity implements View.OnClickListener {

    FrameLayout contentLayout;
    private ImageView backButton;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice2);
        // Hidden because the layout's own title bar, with iv_back and tv_title_top, takes its
        // place.
        setToolBarVisible(View.GONE);
        bindView(null);
    }

    public void bindView(View view) {
        contentLayout = (FrameLayout) findViewById(R.id.fl_content);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_title_top);
        titleView.setText("发票");
    }

    @Override
    protected void initFragments() {
        // The key passed here is the container id, but getFragmentClass and getFragmentArgs ignore
        // their argument, so any key gives the same fragment with no arguments.
        showFragment(R.id.fl_content);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int checkedId) {
        return InvoiceFragment.class;
    }

    @Override
    protected Bundle getFragmentArgs(int checkedId) {
        return null;
    }

    @Override
    protected int getContainerId() {
        return R.id.fl_content;
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            // The back image is the only way out on screen, since the base toolbar with its up
            // button is hidden.
            finish();
        }
    }
}
