/*
 * Saves the backend's channelClient reply into UserPrefs, then calls
 * BondPayHelper.requestDepositVerify on a plain activity and watches for a dialog. With the
 * backend's default data a deposit is due: the dialog's text carries the amount, and its pay
 * button starts BondPayActivity. With depositPaid set, neither a dialog nor a toast appears.
 */
package com.dalribex.template.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.dalribex.template.Host;
import com.dalribex.template.session.UserPrefs;
import com.dalribex.template.ui.activity.BondPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The deposit check: a due deposit asks for it with the amount of the saved version reply. */
@RunWith(RobolectricTestRunner.class)
public class BondPayHelperTest {
    private BackendServer server;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        server = Host.backend();
        // The reply is saved before each test runs, because the dialog's amount comes from this
        // saved reply.
        UserPrefs.saveChannelClient(Host.reply(server, "/version/channelClient"));
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aDueDepositShowsTheDialogWhosePayButtonOpensBondPay() throws Exception {
        BondPayHelper.getInstance().requestDepositVerify(screen);
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View shown = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Host.withText(shown, " 您的信征认证通过啦！只需要交纳\n¥ 500保证金就可以使用我们的服务啦！");
        Host.click(shown, "交保证金");
        assertEquals(BondPayActivity.class, Host.nextStarted().getClass());
    }

    @Test
    public void aPaidDepositShowsNoDialog() throws Exception {
        server.data.put("depositPaid", true);
        BondPayHelper.getInstance().requestDepositVerify(screen);
        // settle lets the verify request finish, so the null checks below see its outcome and not
        // a request still in flight.
        Host.settle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
