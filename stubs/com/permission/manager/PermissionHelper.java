// Stand-in for the runtime-permission library com.permission.manager (not served by any registry here), built on the platform's runtime permissions.
package com.permission.manager;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the platform for permissions. The activity hands the platform's answer back through
 * onPermissionsResult from its onRequestPermissionsResult.
 */
public class PermissionHelper {

    private static final int REQUEST_CODE = 100;
    private static final PermissionHelper instance = new PermissionHelper();

    private PermissionCallback callback;

    public static PermissionHelper getInstance() {
        return instance;
    }

    /**
     * Answers at once when every permission is already granted; otherwise the platform asks the
     * user for the missing ones.
     */
    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        this.callback = callback;
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
        } else {
            activity.requestPermissions(missing.toArray(new String[missing.size()]), REQUEST_CODE);
        }
    }

    public void onPermissionsResult(String[] permissions, int[] grantResults) {
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied(permissions[i]);
                return;
            }
        }
        callback.onGranted();
    }
}
