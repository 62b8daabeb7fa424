/*
 * Opens the side panel of MainActivity2 from its toolbar's home button and checks what the panel
 * lists and where each entry leads. openPanel() clicks the toolbar's image button and returns the
 * last child of the content frame, the panel laid over the screen. Tests reset app state first,
 * then find entries by their text and read the intents the home screen starts.
 */
package com.dalribex.template.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toolbar;

import com.alibaba.fastjson.JSON;
import com.dalribex.template.Host;
import com.dalribex.template.bean.LoginedBean;
import com.dalribex.template.session.UserPrefs;
import com.dalribex.template.ui.activity.AboutUsActivity;
import com.dalribex.template.ui.activity.AgreeMentActivity;
import com.dalribex.template.ui.activity.InvoiceActivity2;
import com.dalribex.template.ui.activity.InvoiceHistoryActivity;
import com.dalribex.template.ui.activity.JfActivity;
import com.dalribex.template.ui.activity.LogActivity;
import com.dalribex.template.ui.activity.LoginActivity;
import com.dalribex.template.ui.activity.MainActivity2;
import com.dalribex.template.ui.activity.OrderListActivity;
import com.dalribex.template.ui.activity.WebsiteLetterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

/** The side panel that MainActivity2's toolbar home icon opens. */
@RunWith(RobolectricTestRunner.class)
public class PanelControllerTest {

    @Before
    public void setUp() throws Exception {
        // Each test expects to start logged out, which loginIsListedOnlyWhileLoggedOut checks
        // first.
        Host.resetAppState();
    }

    /** Taps the toolbar's home icon and gives the panel laid over the content. */
    private static View openPanel(MainActivity2 home) {
        // Reads the toolbar straight from MainActivity2's toolbar field.
        Toolbar toolbar = home.toolbar;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The home icon is an ImageButton child of the toolbar; every ImageButton found is
            // clicked.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        ViewGroup content = home.findViewById(android.R.id.content);
        // The panel is taken to be the last child added to android.R.id.content.
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void eachEntryOpensItsScreen() {
        // LinkedHashMap keeps insertion order, so the entries are tapped in the order listed.
        Map<String, Class<? extends Activity>> entries = new LinkedHashMap<>();
        entries.put("登录", LoginActivity.class);
        entries.put("我的订单", OrderListActivity.class);
        entries.put("发票", InvoiceActivity2.class);
        entries.put("开票历史", InvoiceHistoryActivity.class);
        entries.put("积分", JfActivity.class);
        entries.put("消息", WebsiteLetterActivity.class);
        entries.put("关于", AboutUsActivity.class);
        entries.put("用户协议", AgreeMentActivity.class);
        entries.put("日志", LogActivity.class);
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        for (Map.Entry<String, Class<? extends Activity>> entry : entries.entrySet()) {
            // openPanel runs for each entry, so each tap starts from a freshly opened panel.
            Host.withText(openPanel(home), entry.getKey()).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            // The entry's text is the assertion message, naming the entry that led to the wrong
            // screen.
            assertEquals(entry.getKey(), entry.getValue().getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void loginIsListedOnlyWhileLoggedOut() throws Exception {
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        assertTrue(Host.texts(openPanel(home)).contains("登录"));
        // Back is pressed to close the panel before it is opened again for the logged-in check.
        home.onBackPressed();

        BackendServer server = Host.backend();
        // Logs in by a plain GET to the backend's login endpoint and saves the parsed LoginedBean,
        // bypassing the login screen.
        try (InputStream reply = new URL(server.url() + "/customer/login?mobile=13800000000&password=123456").openStream()) {
            UserPrefs.saveLoginInfo(JSON.parseObject(new String(reply.readAllBytes(), StandardCharsets.UTF_8), LoginedBean.class));
        }
        // The saved login info alone is expected to drop the 登录 entry when the panel opens again.
        assertFalse(Host.texts(openPanel(home)).contains("登录"));
    }
}
