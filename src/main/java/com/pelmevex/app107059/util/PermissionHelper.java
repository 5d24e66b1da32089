/*
 * Checks the fine-location permission and reports the outcome through a two-method callback. When
 * the permission is missing, it asks for it with request code 0 and calls noPermission at once.
 * The user's answer comes later through the activity's permission-result callback, not through
 * this callback.
 */
package com.pelmevex.app107059.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void noPermission();

        void hasPermission();
    }

    /** Location granted: hasPermission; else it is asked for and noPermission runs. */
    public static void checkLocationPermission(Activity activity, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            callback.hasPermission();
        } else {
            // Request code 0 is what the activity's onRequestPermissionsResult receives for this
            // request.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            callback.noPermission();
        }
    }
}
