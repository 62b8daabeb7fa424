package com.zalleria.library.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;

import com.dalribex.template.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The device id when READ_PHONE_STATE is refused, as the splash meets it. */
@RunWith(RobolectricTestRunner.class)
public class SystemInfoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Host.backend();
    }

    @Test
    public void refusedPhoneStateEndsTheSplashInItsExitDialog() throws Exception {
        // The phone has an IMEI; only the permission is missing.
        Activity splash = Host.splash(Manifest.permission.READ_PHONE_STATE);

        // The user refuses the permission the splash asks for.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE), Arrays.asList(asked));
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED});

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("获取设备信息失败，请检查相应权限是否开启后重试", "确定"),
                Host.texts(dialog.getWindow().getDecorView()));
        Host.click(dialog.getWindow().getDecorView(), "确定");
        assertTrue(splash.isFinishing());
    }
}
