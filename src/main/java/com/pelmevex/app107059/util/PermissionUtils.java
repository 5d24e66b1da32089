/*
 * Performs the same fine-location check as PermissionHelper, with its own callback type that lists
 * hasPermission first. A missing permission is requested with request code 1, and noPermission
 * runs right away. The user's choice reaches the activity's permission-result callback with code 1
 * and does not come back here.
 */
package com.pelmevex.app107059.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for a runtime permission and reports whether it is granted.
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }

    public static void requestLocationPermission(Activity activity, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            callback.hasPermission();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            callback.noPermission();
        }
    }
}
