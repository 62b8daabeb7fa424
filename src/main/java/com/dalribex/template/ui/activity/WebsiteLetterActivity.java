/*
 * Screen hosting one WebsiteSwipLetterFragment in R.id.fl_content, under a title bar from the
 * layout whose back button closes the screen and whose right-hand text marks all letters read. The
 * fragment-group hooks return the same fragment class, no arguments and the same container for
 * every index. onFragmentCreated stores the fragment so the read-all click can reach it.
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
import com.dalribex.template.fragment.WebsiteSwipLetterFragment;

/**
 * 站内信
 */
public class WebsiteLetterActivity extends BaseFragmentGroupActivity implements View.OnClickListener {


    private ImageView backButton;
    private TextView titleView;
    private TextView readAllButton;
    private WebsiteSwipLetterFragment fragment;
    /**
     * Assigned only in bindView.
     */
    FrameLayout container;

    @Override
    protected void initContainer() {
        initFragment(R.id.fl_content);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        // The index is ignored, so only this fragment type is ever hosted.
        return WebsiteSwipLetterFragment.class;
    }

    @Override
    protected Bundle getFragmentArgs(int index) {
        return null;
    }

    @Override
    protected int getContainerId() {
        return R.id.fl_content;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website_letter);
        // The base toolbar is hidden; the title bar in use is the one in the layout, wired up in
        // bindView.
        setToolBarVisible(View.GONE);
        // Must follow setContentView, since before the layout is set findViewById returns null and
        // the setOnClickListener calls would throw.
        bindView(null);
    }

    @Override
    public void onFragmentCreated(Fragment fragment, int tag) {
        // The cast holds because getFragmentClass only ever names WebsiteSwipLetterFragment; the
        // tag is not used.
        this.fragment = (WebsiteSwipLetterFragment) fragment;
    }

    public void bindView(View view) {
        container = (FrameLayout) findViewById(R.id.fl_content);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_title_top);
        titleView.setText(getString(R.string.title_website_letter));
        readAllButton = (TextView) findViewById(R.id.tv_title_right);
        readAllButton.setText(R.string.str_read_website);
        readAllButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Views are matched by identity against the two buttons given this listener in bindView.
        if (view == backButton) {
            finish();
        } else if (view == readAllButton) {
            // Read-all is refused with a toast when offline; if the fragment has not been created
            // yet the click does nothing.
            if (!isNetworkAvailable(getApplicationContext())) {
                toast(R.string.comm_net_unavailable);
            } else if (fragment != null) {
                fragment.markAllRead();
            }
        }
    }


}
