package com.zalleria.library.tools;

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
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** A reply with a code other than 10000 shows its message, on a screen that does not handle it itself. */
@RunWith(RobolectricTestRunner.class)
public class HandlerRequestErrTest {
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

    private static void touch(View view, int action, long down, int x, int y) {
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void deletingAMessageGoneFromTheServerShowsItsMessage() throws Exception {
        WebsiteLetterActivity screen = Robolectric.buildActivity(WebsiteLetterActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.swip_list)).getRefreshableView();
        Host.waitUntil(() -> list.getCount() > 1 && list.getChildCount() > 1);
        // Deleted meanwhile elsewhere: the list still shows it.
        server.data.getJSONArray("messages").remove(0);

        // Swipe the first message left, then tap its "删除" button.
        View row = list.getChildAt(list.getHeaderViewsCount());
        int y = row.getTop() + row.getHeight() / 2;
        int width = list.getWidth();
        long down = SystemClock.uptimeMillis();
        touch(list, MotionEvent.ACTION_DOWN, down, width - 10, y);
        for (int x = width - 30; x >= 10; x -= 20) {
            touch(list, MotionEvent.ACTION_MOVE, down, x, y);
        }
        touch(list, MotionEvent.ACTION_UP, down, 10, y);
        down = SystemClock.uptimeMillis();
        touch(list, MotionEvent.ACTION_DOWN, down, width - 20, y);
        touch(list, MotionEvent.ACTION_UP, down, width - 20, y);

        Host.waitUntil(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, list.getCount() - list.getHeaderViewsCount());
    }
}
