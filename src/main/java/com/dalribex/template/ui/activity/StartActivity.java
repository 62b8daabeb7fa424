package com.dalribex.template.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.dalribex.template.R;
import com.dalribex.template.base.BaseFragmentGroupActivity;
import com.dalribex.template.bean.AdveriseBean;
import com.dalribex.template.fragment.StartFragment;

import java.util.List;

/**
 * 广告页：每条广告一页StartFragment，左右滑动翻页，进入后经引导页GuideActivity打开首页。
 */
public class StartActivity extends BaseFragmentGroupActivity {

    /**
     * The ads passed by LoadingActivity in the "AdveriseBean" extra; StartFragment reads it.
     */
    public List<AdveriseBean.DataBean.ListBean> adList;
    private int currentPage;
    private GestureDetector gestureDetector;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // adList is null when the extra is missing; showPage and getFragmentArgs both allow for
        // that.
        adList = (List<AdveriseBean.DataBean.ListBean>) getIntent().getSerializableExtra("AdveriseBean");
        setContentView(R.layout.activity_start_ad);
        setToolBarVisible(View.GONE);
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A horizontal fling to the left shows the next ad, to the right the previous one.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    showPage(velocityX < 0 ? currentPage + 1 : currentPage - 1);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initFragments() {
        showPage(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Shows the page of ad index page. With no ads, page 0 is the logo page without an item.
     */
    private void showPage(int page) {
        int count = adList == null ? 0 : adList.size();
        // With three ads, pages 0 to 2 are valid; with none, only page 0 is shown, as the logo
        // page.
        if (page < 0 || (page >= count && page > 0)) {
            return;
        }
        showFragment(page);
        currentPage = page;
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        return StartFragment.class;
    }

    @Override
    protected Bundle getFragmentArgs(int index) {
        Bundle args = new Bundle();
        // An index past the list puts no "item", which is how page 0 with no ads becomes the logo
        // page.
        if (adList != null && index < adList.size()) {
            args.putSerializable("item", adList.get(index));
        }
        return args;
    }

    @Override
    protected int getContainerId() {
        return R.id.fl_content;
    }

    /**
     * 进入首页
     */
    public void enterMain() {
        // The timed jump and the enter button may both call this; only the first opens the home
        // screen.
        if (isFinishing()) {
            return;
        }
        // Goes on through GuideActivity, which opens MainActivity2 directly once the guide has
        // been seen.
        startActivity(new Intent(this, GuideActivity.class));
        // finish removes the ad screen, so Back from the next screen does not return here.
        finish();
    }
}
