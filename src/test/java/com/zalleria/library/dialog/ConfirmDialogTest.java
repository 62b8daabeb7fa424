package com.zalleria.library.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.dalribex.template.Host;
import com.dalribex.template.R;
import com.dalribex.template.ui.activity.LoadingActivity;
import com.dalribex.template.ui.activity.StartActivity;
import com.dalribex.template.ui.activity.WebsiteLetterActivity;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** ConfirmDialog's buttons, as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.backend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private long unread() {
        return server.data.getJSONArray("messages").stream()
                .filter(m -> "0".equals(((JSONObject) m).getString("readstatus"))).count();
    }

    /** The read-all dialog: cancel only closes it, confirm (an onClick callback) marks every message read. */
    @Test
    public void readAllDialogCancelsAndConfirms() throws Exception {
        Host.logIn(server, "13800000000", "123456");
        WebsiteLetterActivity screen = Robolectric.buildActivity(WebsiteLetterActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.swip_list)).getRefreshableView();
        Host.waitUntil(() -> list.getCount() > 1);
        long unread = unread();

        screen.findViewById(R.id.tv_title_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("确定全部已读吗?"));
        Host.click(dialog.getWindow().getDecorView(), "取消");
        Host.settle();
        assertFalse(dialog.isShowing());
        assertEquals(unread, unread());

        screen.findViewById(R.id.tv_title_right).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        Host.click(again.getWindow().getDecorView(), "确定");
        assertFalse(again.isShowing());
        Host.waitUntil(() -> unread() == 0);
    }

    /** The update dialog: "取消" (an onConfirm callback) of an optional update goes on to the ads. */
    @Test
    public void updateDialogCancelGoesOnToTheAds() throws Exception {
        server.data.getJSONObject("version").put("versionCode", "99");
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
        Robolectric.buildActivity(LoadingActivity.class).setup();
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("升级提示", Host.texts(dialog.getWindow().getDecorView()).get(0));
        Host.click(dialog.getWindow().getDecorView(), "取消");
        Intent[] next = new Intent[1];
        Host.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(StartActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
