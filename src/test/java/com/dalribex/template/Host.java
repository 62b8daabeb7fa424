package com.dalribex.template;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalribex.template.bean.LoginedBean;
import com.dalribex.template.session.ReturnAreaStore;
import com.dalribex.template.session.UserPrefs;
import com.dalribex.template.utils.CommonUtils;
import com.zalleria.library.AppConfig;
import com.zalleria.library.tools.sharedata.ShareData;
import com.zalleria.library.view.pulltorefresh.PullToRefreshListView;

import commonlibrary.event.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Test host: the backend stand-in on 127.0.0.1, the main looper, and what the screen shows. */
public final class Host {
    private Host() {
    }

    /**
     * One server for the whole run, shared by every test in this JVM; backend() resets its data
     * for each test.
     */
    private static BackendServer shared;

    /**
     * The backend stand-in of this test run, started once before the first Application, which
     * takes its address from the "server.url" property (BackendPlugin).
     */
    static synchronized BackendServer shared() throws Exception {
        // synchronized so the plugin and a test cannot start two servers.
        if (shared == null) {
            shared = new BackendServer();
            System.setProperty("server.url", shared.url());
        }
        return shared;
    }

    /** The backend stand-in back at its seed data, and the started app pointed at it. */
    public static BackendServer backend() throws Exception {
        resetAppState();
        BackendServer server = shared();
        server.reset();
        // Static fields outlive each test's Application, so the address is set again for every
        // test.
        AppConfig.serverUrl = server.url();
        AppConfig.logUploadUrl = server.url() + "/ErrorReport.ashx";
        return server;
    }

    /**
     * Robolectric makes a new Application for each test but keeps static fields: points the app's
     * static preferences at this test's Application, empties them, and drops the event subscribers
     * and the last tap of earlier tests.
     */
    public static void resetAppState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One assignment each: the app's start thread may read them meanwhile.
        point(UserPrefs.class, app, "user_data");
        point(ReturnAreaStore.class, app, "bage_app_data");
        ShareData.init(app);
        // The duplicate-tap filter runs on the wall clock: a tap of an earlier test must not drop one.
        Field lastTap = CommonUtils.class.getDeclaredField("lastActionTime");
        lastTap.setAccessible(true);
        lastTap.set(null, 0L);
        // Cleared in place on the default bus, so subscribers from earlier tests' activities get
        // no events.
        Field subscribers = EventBus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        ((List<?>) subscribers.get(EventBus.getDefault())).clear();
    }

    /**
     * Points a store's static context and prefs at this Application, then empties that preferences
     * file. commit is synchronous, so the file is empty before this returns.
     */
    private static void point(Class<?> store, Application app, String name) throws Exception {
        Field context = store.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, app);
        Field prefs = store.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, app.getSharedPreferences(name, Context.MODE_PRIVATE));
        app.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
    }


    /** Saves the stand-in's login reply for the mobile and password, as a login leaves it. */
    public static void logIn(BackendServer server, String mobile, String password) throws Exception {
        // mobile and password go into the query unencoded, so they must not contain '&', '=' or
        // spaces.
        UserPrefs.saveLoginInfo(JSON.parseObject(reply(server, "/customer/login?mobile=" + mobile + "&password=" + password),
                LoginedBean.class));
    }

    /** The stand-in's reply to a request for the path and query. */
    public static String reply(BackendServer server, String pathAndQuery) throws Exception {
        try (InputStream reply = new URL(server.url() + pathAndQuery).openStream()) {
            // Always decoded as UTF-8, whatever charset the reply names.
            return new String(reply.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Clicks the visible view under root whose text is the given text. */
    public static void click(View root, String text) {
        withText(root, text).performClick();
    }

    /** Runs the main looper until the condition holds; replies arrive from network threads. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // A 15 s wall-clock limit. The main looper is idled every 20 ms so that posted replies get
        // delivered.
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

    /**
     * The launcher activity, started as Android would, on a phone with an IMEI and every
     * permission of the manifest granted but the refused ones.
     */
    public static Activity splash(String... refused) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every permission the manifest requests, minus the refused ones.
        List<String> granted = new ArrayList<>(Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions));
        granted.removeAll(Arrays.asList(refused));
        shadowOf(app).grantPermissions(granted.toArray(new String[0]));
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
    }

    /** Lets replies still on their way arrive (a list screen asks for its first page twice as it opens). */
    public static void settle() throws InterruptedException {
        // The sleep lets network threads post their replies; the always-true wait then runs the
        // looper once.
        Thread.sleep(300);
        waitUntil(() -> true);
    }

    /** The next activity the app started, created and shown as Android would. */
    public static Activity nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        final Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so it is kept in next[0].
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
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the shown text exactly; contentEquals also works for styled text.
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
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** A finger drag over the view from one point to another, in the view's coordinates. */
    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Ten moves 20 ms apart; the up comes at 220 ms, 20 ms after the last move.
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** A finger tap on the view at the point, in the view's coordinates. */
    public static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // 50 ms from down to up, well short of a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Drags over a pull-to-refresh list from edge to edge: the first drags scroll it to its end, the next pull it. */
    public static void pull(View view, boolean up) {
        float x = view.getWidth() / 2f;
        // 10 px in from each edge so the touches land inside the view.
        float top = 10;
        float bottom = view.getHeight() - 10;
        // Five drags: the first ones may only scroll the list to its end, and the later ones pull
        // past it.
        for (int drag = 0; drag < 5; drag++) {
            drag(view, x, up ? bottom : top, x, up ? top : bottom);
        }
    }

    /** Once a list's first page is in (it may be asked for twice), scrolls to its last row and pulls it up. */
    public static void pullUpAtEnd(PullToRefreshListView refresh) throws InterruptedException {
        ListView list = refresh.getRefreshableView();
        // Needs a data row and more than one child laid out before selecting.
        waitUntil(() -> rows(list) > 0 && list.getChildCount() > 1);
        // Lets the second first-page reply arrive before the scroll, so it cannot reset the list
        // afterwards.
        settle();
        list.setSelection(list.getCount() - 1);
        // setSelection takes effect on layout, so this waits until the last row shows.
        waitUntil(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        pull(refresh, true);
    }

    /** The rows a list shows, without its header and footer views. */
    public static int rows(ListView list) {
        // Example: a count of 22 with one header and one footer gives 20 rows.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
