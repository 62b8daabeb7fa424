/*
 * Checks the order list screen against customer 1001's orders in the local backend. A tapped row
 * must open the screen for its order's status, a second page followed by a resume must not
 * duplicate rows, and a logged-out visit must go to login. Rows are found by their plate text, and
 * the intent each tap starts is read from the activity's shadow.
 */
package com.dalribex.template.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.dalribex.template.Host;
import com.dalribex.template.R;
import com.dalribex.template.ui.activity.LoginActivity;
import com.dalribex.template.ui.activity.OrderDetailActivity1;
import com.dalribex.template.ui.activity.OrderListActivity;
import com.dalribex.template.ui.activity.UnlockActivity;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/** 我的订单 (OrderListActivity with OrderListFragment) against the stand-in's customer 1001. */
@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {

    /**
     * Obtained before each test; loggedOutOpensLogin never logs in with it.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.backend();
    }

    /** Taps the list row that shows the plate and gives the screen it started. */
    private static Intent tapRow(Activity list, String plate) throws Exception {
        View decor = list.getWindow().getDecorView();
        // Waits on the whole window, since the orders arrive only after the first page is fetched.
        Host.waitUntil(() -> Host.texts(decor).contains(plate));
        View row = Host.withText(decor, plate);
        // Climbs from the plate's TextView to the row container with id rl_item, whose click opens
        // the order.
        while (row.getId() != R.id.rl_item) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The shadow records started intents in order, so each tap's intent is read straight after
        // its click.
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void rowOpensTheScreenForItsStatus() throws Exception {
        Host.logIn(server, "13800000000", "123456");
        Activity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();

        // Order o100 with plate 京A10000 is expected to open the unlock screen, while o110 below,
        // in use, opens the order detail.
        Intent waiting = tapRow(list, "京A10000");
        assertEquals(UnlockActivity.class.getName(), waiting.getComponent().getClassName());
        assertEquals("o100", waiting.getStringExtra("orderId"));

        Intent inUse = tapRow(list, "京A10001");
        assertEquals(OrderDetailActivity1.class.getName(), inUse.getComponent().getClassName());
        assertEquals("o110", inUse.getStringExtra("orderId"));
    }

    @Test
    public void shownAgainAfterItsSecondPageTheListShowsEachOrderOnce() throws Exception {
        Host.logIn(server, "13800000000", "123456");
        JSONArray orders = server.data.getJSONArray("orders");
        // Six copies, ids o90 to o95 with plates 京B10000 to 京B10005, take the list from 6 to 12
        // orders, past one 10-row page.
        for (int i = 0; i < 6; i++) {
            orders.add(orders.getJSONObject(0).clone().fluentPut("id", "o9" + i).fluentPut("platenumber", "京B1000" + i));
        }
        ActivityController<OrderListActivity> controller = Robolectric.buildActivity(OrderListActivity.class).setup();
        PullToRefreshListView refresh = controller.get().findViewById(R.id.refresh_order_list);
        ListView list = refresh.getRefreshableView();
        Host.pullUpAtEnd(refresh);
        // Pulling up at the end loads page 2, so all 12 orders show.
        Host.waitUntil(() -> Host.rows(list) == 12);

        // Back from an order's screen: the list asks again, from page 1.
        controller.pause().stop().restart().resume();
        // Resuming reloads page 1, which must replace the 12 rows with 10 rather than add to them.
        Host.waitUntil(() -> Host.rows(list) == 10);
        Host.settle();
        // Checked again after settling, so a late second load would show as extra rows.
        assertEquals(10, Host.rows(list));
    }

    @Test
    public void loggedOutOpensLogin() {
        Activity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // Without a login, setting up the screen already starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
