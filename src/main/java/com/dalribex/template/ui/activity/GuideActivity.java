package com.dalribex.template.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.dalribex.template.R;
import com.dalribex.template.base.BaseFragmentGroupActivity;
import com.dalribex.template.fragment.GuideFragment;
import com.dalribex.template.session.UserPrefs;

/**
 * 引导页：四页GuideFragment，左右滑动翻页，最后一页的确认按钮结束引导。
 */
public class GuideActivity extends BaseFragmentGroupActivity {

    /**
     * GuideFragment has four layouts, pages 0 to 3.
     */
    private static final int PAGE_COUNT = 4;
    private int currentPage;
    private GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guide is shown once; after that the home screen opens directly.
        if (!UserPrefs.isFirstGuideShown()) {
            // openMain finishes this screen, and the return skips the layout, so gestureDetector
            // stays null here.
            openMain();
            return;
        }
        setContentView(R.layout.activity_guide);
        setToolBarVisible(View.GONE);
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A horizontal fling to the left shows the next page, to the right the previous one.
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
        // Nothing to show when onCreate already went on to the home screen.
        if (!isFinishing()) {
            showPage(0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // gestureDetector is null when onCreate went straight on to the home screen.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showPage(int page) {
        // Out-of-range pages are ignored, so a fling past the first or last page does nothing and
        // currentPage stays within 0 to 3.
        if (page < 0 || page >= PAGE_COUNT) {
            return;
        }
        showFragment(page);
        // currentPage changes only after the page is shown, so the next fling counts from the
        // visible page.
        currentPage = page;
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        return GuideFragment.class;
    }

    @Override
    protected Bundle getFragmentArgs(int index) {
        // The same argument GuideFragment.newInstance sets: the page index.
        Bundle args = new Bundle();
        args.putInt("fragmentID", index);
        return args;
    }

    @Override
    protected int getContainerId() {
        return R.id.fl_content;
    }

    /**
     * 结束引导：记下引导已看过，进入首页
     */
    public void finishGuide() {
        // Storing false marks the guide as seen, because onCreate shows it only while
        // isFirstGuideShown() is true.
        UserPrefs.saveFirstGuideShown(false);
        openMain();
    }

    private void openMain() {
        // finish removes the guide from the back stack, so Back on the home screen does not return
        // here.
        startActivity(new Intent(this, MainActivity2.class));
        finish();
    }
}
