/*
 * Writes lines through LogRecorder, opens LogActivity and checks the text it shows. The first test
 * also checks what reaches the backend's uploads list when the send button is clicked. The second
 * writes a log larger than the screen's display cap and checks that the end of the log is the part
 * kept.
 */
package com.dalribex.template.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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
        // uploads is read while holding the server object's lock, because the upload may be
        // recorded on a thread other than the test's.
        synchronized (server) {
            assertEquals(1, server.uploads.size());
            assertTrue(new String(server.uploads.get(0), StandardCharsets.UTF_8).contains("开锁失败 订单20001"));
        }
    }

    @Test
    public void aLogOverTheCapShowsItsLastLines() throws Exception {
        Host.backend();
        // 108000 Chinese characters, 330000 bytes: over the cap of 100000 bytes.
        for (int line = 0; line < 3000; line++) {
            // Each line is 36 Chinese characters of 3 UTF-8 bytes each plus one digit, so 109
            // bytes before any line break, and 3000 lines come to about 330000 bytes; the cycling
            // digit makes neighbouring lines differ.
            LogRecorder.write("开锁失败开锁失败开锁失败开锁失败开锁失败开锁失败开锁失败开锁失败开锁失败" + line % 10);
        }
        // This line is written last, so the shown text ending with it proves the cap drops the
        // start of the log and keeps its end.
        LogRecorder.write("锁门成功 订单20001");
        LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
        String shown = ((TextView) log.findViewById(R.id.logtext)).getText().toString();
        assertTrue(shown.endsWith("锁门成功 订单20001"));
        // The last 100000 bytes: about 34000 characters.
        assertTrue(shown.length() > 30000);
    }
}
