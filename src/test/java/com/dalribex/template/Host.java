package com.dalribex.template;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalribex.template.bean.LoginedBean;
import com.dalribex.template.session.UserPrefs;
import com.zalleria.library.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Test host: the backend stand-in on 127.0.0.1, the main looper, and what the screen shows. */
public final class Host {
    private Host() {
    }

    /** Starts a fresh backend stand-in and points the started app at it. */
    public static BackendServer backend() throws Exception {
        BackendServer server = new BackendServer();
        AppConfig.serverUrl = server.url();
        AppConfig.logUploadUrl = server.url() + "/ErrorReport.ashx";
        return server;
    }

    /** Saves the stand-in's login reply for the mobile and password, as a login leaves it. */
    public static void logIn(BackendServer server, String mobile, String password) throws Exception {
        try (InputStream reply = new URL(server.url() + "/customer/login?mobile=" + mobile + "&password=" + password).openStream()) {
            UserPrefs.saveLoginInfo(JSON.parseObject(new String(reply.readAllBytes(), StandardCharsets.UTF_8), LoginedBean.class));
        }
    }

    /** Runs the main looper until the condition holds; replies arrive from network threads. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }

    /** The next activity the app started, created and shown as Android would. */
    public static Activity nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        try {
            Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The first visible TextView under the view that shows exactly the text, to click or read. */
    public static TextView withText(View view, String text) {
        TextView found = find(view, text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(view));
        }
        return found;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
