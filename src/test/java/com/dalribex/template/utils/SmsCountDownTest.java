/*
 * Starts an SmsCountDown on a plain TextView and steps the main looper by hand. It checks the text
 * and the enabled state at the first tick, after 59 more seconds and once the count ends.
 */
package com.dalribex.template.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The resend button's 60 second count after an SMS code was sent. */
@RunWith(RobolectricTestRunner.class)
public class SmsCountDownTest {

    @Test
    public void countsSixtySecondsThenLetsTheUserResend() {
        TextView resend = new TextView(RuntimeEnvironment.getApplication());
        new SmsCountDown(resend).start();
        // idle runs only what is due at once, and the first tick already shows 59, one second
        // below the full 60.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("59秒后重新发送", resend.getText().toString());
        assertFalse(resend.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("0秒后重新发送", resend.getText().toString());
        assertFalse(resend.isEnabled());

        // The last second ends the count, so the text returns to the send prompt and the view is
        // enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("发送短信验证码", resend.getText().toString());
        assertTrue(resend.isEnabled());
    }
}
