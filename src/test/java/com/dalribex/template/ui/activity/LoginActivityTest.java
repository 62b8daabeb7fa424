/*
 * Fills LoginActivity's mobile and password fields and clicks login against a fresh backend from
 * setUp, then waits for the outcome. A correct pair finishes the screen and stores user id 1001. A
 * wrong pair keeps the screen open, shows the server's message as a toast and leaves the stored id
 * unchanged.
 */
package com.dalribex.template.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.dalribex.template.Host;
import com.dalribex.template.R;
import com.dalribex.template.session.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Login with mobile and password against the stand-in's customer 1001. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.backend();
    }

    /**
     * Builds a new LoginActivity on every call, so the two tests never share a screen. The click
     * only starts the request, so callers must wait for its result themselves.
     */
    private LoginActivity logIn(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void rightPasswordSavesTheUserAndCloses() throws Exception {
        LoginActivity login = logIn("13800000000", "123456");
        Host.waitUntil(login::isFinishing);
        assertEquals("1001", UserPrefs.getUserId());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = logIn("13800000000", "654321");
        Host.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // The stored id stays at "-1" when the login is refused, the same value it holds before
        // any successful login.
        assertEquals("-1", UserPrefs.getUserId());
    }
}
