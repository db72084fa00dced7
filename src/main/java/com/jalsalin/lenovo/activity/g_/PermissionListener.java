/*
 * Callback pair for a permission request: all granted, or the denied permissions.
 */
package com.jalsalin.lenovo.activity.g_;

import java.util.List;

public interface PermissionListener {
    void onGranted();
    void onDenied(List<String> deniedPermission);
}
