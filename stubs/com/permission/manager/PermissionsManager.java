// Stand-in for the runtime-permission library com.permission.manager (not served by any registry here): the second name of PermissionHelper.
package com.permission.manager;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Asks for every permission the app's manifest declares, through the one PermissionHelper.
 */
public class PermissionsManager {

    private static final PermissionsManager instance = new PermissionsManager();

    public static PermissionsManager getInstance() {
        return instance;
    }

    public void requestPermissions(Activity activity, PermissionsCallback callback) {
        String[] permissions;
        try {
            permissions = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        PermissionHelper.getInstance().requestPermissions(activity,
                permissions == null ? new String[0] : permissions, callback);
    }
}
