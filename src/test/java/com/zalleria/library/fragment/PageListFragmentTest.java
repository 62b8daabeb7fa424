package com.zalleria.library.fragment;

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

import backend.BackendServer;

/** Paging of the message list (WebsiteSwipLetterFragment): 12 messages for the customer, 10 a page. */
@RunWith(RobolectricTestRunner.class)
public class PageListFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.backend();
        Host.logIn(server, "13800000000", "123456");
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

        Host.pull(refresh, true);
        Host.waitUntil(() -> rows(list) == 12);

        // The fragment caps no page: a further pull up asks for page 3, which is empty and changes nothing.
        Host.pull(refresh, true);
        Host.settle();
        assertEquals(12, rows(list));

        Host.pull(refresh, false);
        Host.waitUntil(() -> rows(list) == 10);
    }
}
