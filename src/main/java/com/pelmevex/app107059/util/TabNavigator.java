/*
 * Brings the given activity's own class to the front and passes the tab in the "tab" extra.
 */
package com.pelmevex.app107059.util;

import android.app.Activity;
import android.content.Intent;

/**
 * 切到主页面的某个Tab：把主页面带到前台，"tab"为要显示的Tab
 */
public class TabNavigator {
    public static void switchTab(Activity mainActivity, int tab) {
        Intent intent = new Intent(mainActivity, mainActivity.getClass());
        intent.putExtra("tab", tab);
        // CLEAR_TOP with SINGLE_TOP finishes any activities above an existing instance and hands
        // this intent to that instance, instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mainActivity.startActivity(intent);
    }
}
