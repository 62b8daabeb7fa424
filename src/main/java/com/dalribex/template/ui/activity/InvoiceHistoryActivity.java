/*
 * Shows the invoice history list by placing one InvoiceHistoryFragment in the fl_content frame.
 * The layout's own title bar and back button take the place of the base toolbar, which is hidden.
 * The base class drives the fragment through the overrides. initFragments hands it the container,
 * and it then gets the same fragment class for any checkedId, no arguments, and fl_content as the
 * container.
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
import com.dalribex.template.fragment.InvoiceHistoryFragment;

public class InvoiceHistoryActivity extends BaseFragmentGroupActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_history);
        setToolBarVisible(View.GONE);
        // The view argument is not used and every lookup goes through the activity, so this call
        // must follow setContentView or findViewById finds nothing.
        bindView(null);
    }

    FrameLayout contentLayout;
    private ImageView backButton;
    private TextView titleView;

    public void bindView(View view) {
        contentLayout = (FrameLayout) findViewById(R.id.fl_content);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.tv_title_top);
        titleView.setText("开票历史");
    }

    @Override
    protected void initFragments() {
        showFragment(R.id.fl_content);
    }
    @Override
    protected Class<? extends Fragment> getFragmentClass(int checkedId) {
        return InvoiceHistoryFragment.class;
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
            finish();
        }
    }
}
