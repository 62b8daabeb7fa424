// Stand-in for the runtime-permission library com.permission.manager (not served by any registry here): the answer to a permission request.
package com.permission.manager;

public interface PermissionCallback {

    /**
     * Every asked permission is granted.
     */
    void onGranted();

    /**
     * @param permission the first asked permission that was refused
     */
    void onDenied(String permission);
}
