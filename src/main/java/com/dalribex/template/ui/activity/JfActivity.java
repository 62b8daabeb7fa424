/*
 * Hosts one JfenListFragment in the fl_content frame of a generic fragment layout and leaves the
 * base class's toolbar as it is. Every override gives the same answer whatever checkedId is: that
 * fragment class, no arguments and fl_content as the container.
 */
package com.dalribex.template.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import com.dalribex.template.R;
import com.dalribex.template.base.BaseFragmentGroupActivity;
import com.dalribex.template.fragment.JfenListFragment;

public class JfActivity extends BaseFragmentGroupActivity{
    @Override
    protected void initFragments() {
        showFragment(R.id.fl_content);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int checkedId) {
        return JfenListFragment.class;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_layout);

        // Must run after setContentView, because the frame is looked up on the activity and the
        // argument is ignored.
        bindView(null);
    }

    FrameLayout contentLayout;
    public void bindView(View view) {
        contentLayout= (FrameLayout) findViewById(R.id.fl_content);
    }
}
