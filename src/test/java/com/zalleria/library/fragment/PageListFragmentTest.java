package com.zalleria.library.fragment;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.dalribex.template.Host;
import com.dalribex.template.R;
import com.dalribex.template.ui.activity.WebsiteLetterActivity;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Paging of the message list (WebsiteSwipLetterFragment): 12 messages for the customer, 10 a page. */
@RunWith(RobolectricTestRunner.class)
public class PageListFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.backend();
        Host.resetAppState();
        Host.logIn(server, "13800000000", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Finger drags over the view, from one edge towards the other: the first ones scroll the list
     * to its end, the next pulls it past that end.
     */
    private static void pull(View view, boolean up) {
        int x = view.getWidth() / 2;
        int fromY = up ? view.getHeight() - 10 : 10;
        int toY = up ? 10 : view.getHeight() - 10;
        for (int drag = 0; drag < 5; drag++) {
            long down = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
            for (int i = 1; i <= 20; i++) {
                int y = fromY + (toY - fromY) * i / 20;
                view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
            }
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 210, MotionEvent.ACTION_UP, x, toY, 0));
        }
    }

    private static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount();
    }

    @Test
    public void pullUpLoadsTheNextPageAndPullDownReloadsPageOne() throws Exception {
        WebsiteLetterActivity screen = Robolectric.buildActivity(WebsiteLetterActivity.class).setup().get();
        PullToRefreshListView refresh = screen.findViewById(R.id.swip_list);
        ListView list = refresh.getRefreshableView();
        Host.waitUntil(() -> rows(list) == 10 && list.getChildCount() > 1);

        pull(refresh, true);
        Host.waitUntil(() -> rows(list) == 12);

        // The fragment caps no page: a further pull up asks for page 3, which is empty and changes nothing.
        pull(refresh, true);
        Thread.sleep(300);
        Host.waitUntil(() -> true);
        assertEquals(12, rows(list));

        pull(refresh, false);
        Host.waitUntil(() -> rows(list) == 10);
    }
}
