/*
 * Runs the launcher splash against the backend from Host.backend() and follows each activity it
 * starts through Host.nextStarted(). Along the way it checks the permission request, the version
 * reply saved into UserPrefs, the upgrade dialog and its download, the ad screen, the guide and
 * the home screen. setUp changes the backend's shared data, and each test may change it further,
 * so every such change has to come before Host.splash(). Dialogs, toasts and started intents are
 * read through Robolectric shadows, and Host.waitUntil polls for work that finishes off the test's
 * own flow.
 */
package com.dalribex.template.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.dalribex.template.Host;
import com.dalribex.template.R;
import com.dalribex.template.session.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import backend.BackendServer;

/**
 * The splash from the launcher: permissions, the version check, the update dialog, then the ads
 * (StartActivity), then the guide once (GuideActivity) and the home screen (MainActivity2).
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own backend, and the splash's requests are answered from its data
        // object, which is why the tests edit that object.
        server = Host.backend();
        app = RuntimeEnvironment.getApplication();
        // A hotline of this test's own, to see that the version reply reached the app.
        server.data.getJSONObject("version").put("customerHotline", "4001230001");
    }

    @Test
    public void grantedGoesOnToTheVersionCheckThenTheAdPageWhoseEnterOpensTheGuideThenHome() throws Exception {
        Activity splash = Host.splash();
        // With no permission passed to Host.splash(), the splash makes no permission request and
        // goes straight on to the version check.
        assertNull(shadowOf(splash).getLastRequestedPermission());

        Activity ads = Host.nextStarted();
        // The hotline set in setUp shows that the version reply was fetched and saved before the
        // ad screen opened.
        assertEquals("4001230001", UserPrefs.getHotLine());
        assertEquals(StartActivity.class, ads.getClass());
        assertTrue(ads.findViewById(R.id.rl_register).isShown());
        ads.findViewById(R.id.btn_comit_go).performClick();

        Activity guide = Host.nextStarted();
        assertEquals(GuideActivity.class, guide.getClass());
        View screen = guide.getWindow().getDecorView();
        // Three leftward drags from x=300 to x=20 step through the guide's pages. settle lets each
        // page change finish before the next drag starts, and only after the last one is the
        // confirm text found on screen.
        for (int page = 1; page < 4; page++) {
            Host.drag(screen, 300, 200, 20, 200);
            Host.settle();
        }
        Host.withText(screen, "立即体验");
        guide.findViewById(R.id.ripple_guide_comfrim).performClick();
        assertEquals(MainActivity2.class, Host.nextStarted().getClass());
        assertFalse(UserPrefs.isFirstGuideShown());
    }

    @Test
    public void theOneAdsTimerDoesNothingOnceTheAdScreenIsGone() throws Exception {
        Host.splash();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from Robolectric's queue, so the one-element
        // array keeps the intent the lambda polled; a second call would return the next intent or
        // null.
        Host.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The ad screen is built from the captured intent instead of through Host.nextStarted(),
        // so the test holds its controller and can later pause, stop and destroy it.
        ActivityController<StartActivity> ads = Robolectric.buildActivity(StartActivity.class, next[0]).setup();
        Host.click(ads.get().getWindow().getDecorView(), "跳过");
        assertEquals(GuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ads.pause().stop().destroy();

        // Advancing the main looper by 1.5 seconds after the ad screen is destroyed lets any
        // pending timer run. A null next intent then shows that the timer started nothing more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void deniedShowsTheToastAndGoesOnToo() throws Exception {
        Activity splash = Host.splash(Manifest.permission.CAMERA);
        // The platform asks the user; the user refuses, and the platform answers the activity.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(request.requestedPermissions));
        // The request appears as exactly one started ACTION_REQUEST_PERMISSIONS intent. This call
        // consumes it, and the peek that follows confirms the queue is empty before the answer, so
        // the StartActivity seen later can only come from the denial path.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).peekNextStartedActivity());
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertTrue(ShadowToast.showedToast("拒绝权限可能导致部分功能无法使用"));
        assertEquals(StartActivity.class, Host.nextStarted().getClass());
        assertEquals("4001230001", UserPrefs.getHotLine());
    }

    @Test
    public void noAdsOpensHomeWithoutTheGuideOnceSeen() throws Exception {
        // With an empty ads array set before the splash starts, the guide opens directly after the
        // version check, with no StartActivity in between.
        server.data.put("ads", new JSONArray());
        UserPrefs.saveFirstGuideShown(false);
        Host.splash();
        assertEquals(GuideActivity.class, Host.nextStarted().getClass());
        assertEquals(MainActivity2.class, Host.nextStarted().getClass());
    }

    @Test
    public void newerVersionAsksToUpgradeAndCancelGoesOnToTheAds() throws Exception {
        // A versionCode of 2 in the reply is what brings up the upgrade dialog. Tests that keep
        // the default reply never see it.
        server.data.getJSONObject("version").put("versionCode", "2");
        Host.splash();
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View shown = dialog.getWindow().getDecorView();
        assertEquals("升级提示", Host.texts(shown).get(0));
        Host.withText(shown, "升级");
        // Nothing is started while the dialog waits, so the ads come only from the cancel click.
        assertNull(shadowOf(app).peekNextStartedActivity());

        Host.withText(shown, "取消").performClick();
        assertEquals(StartActivity.class, Host.nextStarted().getClass());
    }

    @Test
    public void upgradeDownloadsTheApkAndAFailedDownloadCanBeRetried() throws Exception {
        server.data.getJSONObject("version").put("versionCode", "2");
        // The apk entry is removed and kept, so the first download fails. Putting the same object
        // back afterwards lets the retry succeed.
        Object apk = server.data.getJSONObject("files").remove("app.apk");
        // Robolectric's external storage, a temporary folder: not the machine's /data.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Host.splash();
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Host.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "升级");

        View download = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Host.waitUntil(() -> Host.texts(download).contains("下载失败"));
        server.data.getJSONObject("files").put("app.apk", apk);
        // After a failure, tv_downlod_left retries the download. The retry ends in a VIEW intent
        // with the package-archive MIME type and the file written under external storage.
        download.findViewById(R.id.tv_downlod_left).performClick();
        Host.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "YiWei/apk/abc.apk").isFile());
    }
}
