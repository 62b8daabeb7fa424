package com.zalleria.library.tools;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.dalribex.template.Host;
import com.dalribex.template.R;
import com.dalribex.template.ui.activity.WebsiteLetterActivity;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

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
        Host.logIn(server, "13800000000", "123456");
    }

    @Test
    public void deletingAMessageGoneFromTheServerShowsItsMessage() throws Exception {
        WebsiteLetterActivity screen = Robolectric.buildActivity(WebsiteLetterActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.swip_list)).getRefreshableView();
        Host.waitUntil(() -> list.getCount() > 1 && list.getChildCount() > 1);
        Host.settle();
        // Deleted meanwhile elsewhere: the list still shows it.
        server.data.getJSONArray("messages").remove(0);

        // Swipe the first message left, then tap its "删除" button.
        View row = list.getChildAt(list.getHeaderViewsCount());
        int y = row.getTop() + row.getHeight() / 2;
        Host.drag(list, list.getWidth() - 10, y, 10, y);
        Host.tap(list, list.getWidth() - 20, y);

        Host.waitUntil(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, list.getCount() - list.getHeaderViewsCount());
    }
}
