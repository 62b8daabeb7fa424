package com.dalribex.template;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalribex.template.bean.LoginedBean;
import com.dalribex.template.session.ReturnAreaStore;
import com.dalribex.template.session.UserPrefs;
import com.zalleria.library.AppConfig;
import com.zalleria.library.tools.sharedata.ShareData;

import commonlibrary.event.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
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

    /**
     * Robolectric makes a new Application for each test but keeps static fields: points the app's
     * static preferences at this test's Application and drops the event subscribers of earlier tests.
     */
    public static void resetAppState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Class<?> store : new Class<?>[]{UserPrefs.class, ShareData.class, ReturnAreaStore.class}) {
            for (Field field : store.getDeclaredFields()) {
                if (field.getType() == SharedPreferences.class) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
            store.getMethod("init", Context.class).invoke(null, app);
        }
        Field subscribers = EventBus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        ((List<?>) subscribers.get(EventBus.getDefault())).clear();
    }

    /** Saves the stand-in's login reply for the customer as the login screen does. */
    public static void logIn(BackendServer server, String mobile, String password) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/customer/login").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().fluentPut("mobile", mobile).fluentPut("password", password)
                    .toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        UserPrefs.saveLoginInfo(JSON.parseObject(reply, LoginedBean.class));
    }

    /** Clicks the visible view under root whose text is the given text. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no visible \"" + text + "\" in " + texts(root));
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
