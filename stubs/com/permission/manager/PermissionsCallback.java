// Stand-in for the runtime-permission library com.permission.manager (not served by any registry here): the second name of PermissionCallback.
package com.permission.manager;

public interface PermissionsCallback extends PermissionCallback {
}
