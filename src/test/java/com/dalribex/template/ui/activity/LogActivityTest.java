package com.dalribex.template.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalribex.template.Host;
import com.dalribex.template.R;
import com.zalleria.library.util.LogRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import backend.BackendServer;

/** The log screen: what the app wrote to wsm.log, sent to the log upload address. */
@RunWith(RobolectricTestRunner.class)
public class LogActivityTest {

    @Test
    public void sendUploadsTheLog() throws Exception {
        BackendServer server = Host.backend();
        LogRecorder.write("开锁失败 订单20001");
        LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
        assertTrue(Host.texts(log.getWindow().getDecorView()).contains("开锁失败 订单20001"));

        log.findViewById(R.id.log_send).performClick();
        Host.waitUntil(() -> "日志上传成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server) {
            assertEquals(1, server.uploads.size());
            assertTrue(new String(server.uploads.get(0), StandardCharsets.UTF_8).contains("开锁失败 订单20001"));
        }
    }
}
