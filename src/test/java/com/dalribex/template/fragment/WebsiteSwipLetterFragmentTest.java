/*
 * Drives the message list of WebsiteLetterActivity, a pull-to-refresh list with a swipe menu,
 * against the backend's messages array. The setup builds the activity through a controller and
 * waits for the first page. open() pairs a row click with controller.pause(), and back() pairs the
 * detail's back button with controller.resume(), so the list goes to the background behind the
 * detail screen and returns. Read state is checked two ways: by the title colour of a row, and by
 * the readstatus of the backend message found by id through message().
 */
package com.dalribex.template.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalribex.template.Host;
import com.dalribex.template.R;
import com.dalribex.template.bean.WebsiteLetterBean;
import com.dalribex.template.ui.activity.WebsiteLetterActivity;
import com.zalleria.library.view.pulltorefresh.internal.PullToRefreshSwipListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import backend.BackendServer;

/** Messages: open one, delete one by the swipe menu, read all, page to the last page. */
@RunWith(RobolectricTestRunner.class)
public class WebsiteSwipLetterFragmentTest {
    private BackendServer server;
    private Activity letters;
    /**
     * Kept so open() and back() can pause and resume the list activity around the detail screen.
     */
    private ActivityController<WebsiteLetterActivity> controller;
    /**
     * Held as a View for Host.pull; cast to PullToRefreshSwipListView only to reach the inner
     * ListView.
     */
    private View refresh;
    private ListView list;

    @Before
    public void showTheList() throws Exception {
        server = Host.backend();
        Host.logIn(server, "13800000000", "123456");
        controller = Robolectric.buildActivity(WebsiteLetterActivity.class).setup();
        letters = controller.get();
        refresh = letters.findViewById(R.id.swip_list);
        list = ((PullToRefreshSwipListView) refresh).getRefreshableView();
        Host.waitUntil(() -> Host.texts(list).contains("系统消息1"));
        // Settles after the first titles show, so each test starts from a finished load.
        Host.settle();
    }

    @Test
    public void openAMessage() throws Exception {
        Activity detail = open("系统消息1");
        Host.waitUntil(() -> "这是第1条消息的内容。".equals(text(detail, R.id.tv_websiteletter_detail)));
        assertEquals("系统消息1", text(detail, R.id.tv_title_top));
        // Opening the detail marks m1 as read on the backend, readstatus "1".
        assertEquals("1", message("m1").getString("readstatus"));

        back(detail);
        int read = letters.getResources().getColor(R.color.transparent_gray);
        // After returning, the row's title turns transparent_gray, the read colour; unread titles
        // are black, as readAll checks.
        Host.waitUntil(() -> textView(row("系统消息1"), "系统消息1").getCurrentTextColor() == read);
    }

    @Test
    public void deleteOneBySwipe() throws Exception {
        View row = row("系统消息2");
        // The row's vertical centre in list coordinates, so the drag stays on that row.
        float y = row.getTop() + row.getHeight() / 2f;
        // Drags right to left, from 10 px inside the right edge to x = 10, to open the row's swipe
        // menu.
        Host.drag(list, list.getWidth() - 10, y, 10, y);
        // The tap goes through the list at the centre of the delete text, not as a direct click on
        // the button.
        tap(list, textView(row, "删除"));
        Host.waitUntil(() -> !Host.texts(list).contains("系统消息2"));
        // Nine of the ten shown messages remain, and m2 no longer exists on the backend.
        assertEquals(9, rows());
        assertEquals(null, message("m2"));
    }

    @Test
    public void readAll() throws Exception {
        int unread = letters.getResources().getColor(R.color.black);
        int read = letters.getResources().getColor(R.color.transparent_gray);
        assertEquals(unread, textView(row("系统消息1"), "系统消息1").getCurrentTextColor());
        // ConfirmDialog: cancel only closes it, confirm marks every message read.
        letters.findViewById(R.id.tv_title_right).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Host.texts(dialog).contains("确定全部已读吗?"));
        // Cancel must close the dialog and leave m1 unread, readstatus "0".
        Host.click(dialog, "取消");
        Host.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0", message("m1").getString("readstatus"));
        letters.findViewById(R.id.tv_title_right).performClick();
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Confirm is the dialog's TextView that shows that text.
        textView(dialog, "确定").performClick();
        Host.waitUntil(() -> textView(row("系统消息1"), "系统消息1").getCurrentTextColor() == read);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_content);
            // The pull indicator's header row holds no title.
            if (title != null) {
                assertEquals(read, title.getCurrentTextColor());
            }
        }
        // Every backend message, including ones not on screen, must now be read.
        for (Object m : server.data.getJSONArray("messages")) {
            assertEquals("1", ((JSONObject) m).getString("readstatus"));
        }
    }

    @Test
    public void backFromAMessageOfTheLastPageShowsEachMessageOnce() throws Exception {
        // Pulls up for the second page: 10 plus 2 messages make 12 rows.
        Host.pull(refresh, true);
        Host.waitUntil(() -> rows() == 12);
        // 系统消息12 sits on the second page; backing out of it makes the list load again.
        back(open("系统消息12"));
        // Only a change of count is awaited; the loop then requires each title to appear once,
        // whatever the count.
        Host.waitUntil(() -> rows() != 12);
        Set<String> titles = new HashSet<>();
        // Walks adapter positions between header and footer views; Set.add returns false on a
        // repeated title and fails the assertion.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            assertTrue(titles.add(((WebsiteLetterBean.DataEntity.ListEntity) list.getItemAtPosition(i)).getTitle()));
        }
    }

    /** Taps the message's row; the list pauses behind the detail screen. */
    private Activity open(String title) throws InterruptedException {
        View row = row(title);
        // Uses the row's adapter position, so the list's item listener starts the detail screen.
        list.performItemClick(row, list.getPositionForView(row), row.getId());
        controller.pause();
        return Host.nextStarted();
    }

    /** The detail screen's back, and the list shows again. */
    private void back(Activity detail) {
        detail.findViewById(R.id.iv_back).performClick();
        controller.resume();
    }

    private int rows() {
        // Adapter count minus the pull header and footer views leaves the messages only.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The TextView under the view that shows the text. */
    private static TextView textView(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // Searches depth-first through the children; returns null when no TextView shows exactly
        // that text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger tap on the target, delivered through the parent as the screen would. */
    private static void tap(View parent, View target) {
        int[] p = new int[2];
        int[] t = new int[2];
        // The screen positions of both views give the target's offset inside the parent, and half
        // its size aims at its centre; with the parent at (0, 100) and an 80 × 40 target at (300,
        // 160), the tap lands at (340, 80).
        parent.getLocationOnScreen(p);
        target.getLocationOnScreen(t);
        Host.tap(parent, t[0] - p[0] + target.getWidth() / 2f, t[1] - p[1] + target.getHeight() / 2f);
    }


    private View row(String title) {
        // Only laid-out children are searched, so the row must be visible.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + title + ": " + Host.texts(list));
    }

    private JSONObject message(String id) {
        // Scans by id; returns null once a message is deleted, which deleteOneBySwipe relies on.
        for (Object m : server.data.getJSONArray("messages")) {
            if (((JSONObject) m).getString("id").equals(id)) {
                return (JSONObject) m;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
