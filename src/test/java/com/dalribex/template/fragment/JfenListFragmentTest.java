/*
 * Exercises point exchange on JfActivity against the local backend. A logged-in user starts with
 * 500 points, chooses an exchange rule from the list, picks a count in the number dialog and
 * confirms. choose() does all the tapping, and the tests then read the points shown in tv_jf_num
 * and the coupons array the backend holds.
 */
package com.dalribex.template.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalribex.template.Host;
import com.dalribex.template.R;
import com.dalribex.template.ui.activity.JfActivity;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Points: exchange them for coupons, a count chosen in the number dialog. */
@RunWith(RobolectricTestRunner.class)
public class JfenListFragmentTest {
    private BackendServer server;
    private Activity points;

    @Before
    public void open() throws Exception {
        server = Host.backend();
        Host.logIn(server, "13800000000", "123456");
        points = Robolectric.buildActivity(JfActivity.class).setup().get();
        // Every test starts only after the first load shows the 500 points.
        Host.waitUntil(() -> "500".equals(text(R.id.tv_jf_num)));
    }

    @Test
    public void exchangeTwoCoupons() throws Exception {
        choose("¥10优惠券(100积分兑换)", 2);
        points.findViewById(R.id.btn_dh).performClick();
        // Two coupons at 100 points each: 500 - 2 × 100 = 300, and the backend now holds two
        // coupons.
        Host.waitUntil(() -> "300".equals(text(R.id.tv_jf_num)));
        assertEquals(2, server.data.getJSONArray("coupons").size());
    }

    @Test
    public void tooFewPointsLeaveThePoints() throws Exception {
        // Two coupons at 300 points need 600, more than the 500 held, so no points are spent and
        // no coupon is added.
        choose("¥50优惠券(300积分兑换)", 2);
        points.findViewById(R.id.btn_dh).performClick();
        Host.waitUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("500", text(R.id.tv_jf_num));
        assertEquals(0, server.data.getJSONArray("coupons").size());
    }

    /** Taps the rule's row, then picks the count in the number dialog. */
    private void choose(String rule, int count) throws InterruptedException {
        ListView list = ((PullToRefreshListView) points.findViewById(R.id.re_jifen)).getRefreshableView();
        Host.waitUntil(() -> Host.texts(list).contains(rule));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Host.texts(row).contains(rule)) {
                // Goes through the list's item listener with the row's adapter position, as a tap
                // on the row would.
                list.performItemClick(row, list.getPositionForView(row), row.getId());
            }
        }
        Host.waitUntil(() -> true);
        points.findViewById(R.id.ll_duihuan).performClick();
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View wheel = dialog.findViewById(R.id.pick_view);
        // The wheel is expected to start at 1, so count - 1 taps reach count; for 2 that is one
        // tap.
        for (int i = 1; i < count; i++) {
            // A tap on the wheel's lower row picks the next number.
            Host.tap(wheel, wheel.getWidth() / 2f, wheel.getHeight() * 5 / 6f);
        }
        // Confirming should copy the chosen count into tv_num_compon, which the wait below checks.
        dialog.findViewById(R.id.tv_park_comit).performClick();
        Host.waitUntil(() -> String.valueOf(count).equals(text(R.id.tv_num_compon)));
    }

    private String text(int id) {
        return ((TextView) points.findViewById(id)).getText().toString();
    }
}
