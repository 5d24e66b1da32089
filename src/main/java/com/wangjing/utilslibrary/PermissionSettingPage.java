package com.wangjing.utilslibrary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The system settings page of this app, where the user grants permissions.
 */
public class PermissionSettingPage {
    private final Activity activity;

    /**
     * An Activity is taken because starting the settings screen from a plain Context would need
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public PermissionSettingPage(Activity activity) {
        this.activity = activity;
    }

    public void open() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The data has the form "package:<packageName>", which opens this app's own details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
