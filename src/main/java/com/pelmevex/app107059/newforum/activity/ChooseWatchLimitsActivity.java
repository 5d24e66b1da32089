/*
 * Shows one button per visibility range from the shared publish configuration. Tapping a button
 * sends that range's type to the static callback and closes the screen. navToActivity must set the
 * callback before the screen starts.
 */
package com.pelmevex.app107059.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app107059.base.PlainScreenActivity;
import com.pelmevex.app107059.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;

import callback.DataCallback;

/**
 * Chooses who may see a post, from the board's visibility ranges; the range type comes back.
 */
public class ChooseWatchLimitsActivity extends PlainScreenActivity {
    /**
     * Stored statically so the started activity can reach it, and it may be null.
     */
    private static DataCallback<String> callback;

    public static void navToActivity(Context context, String showRange, DataCallback<String> callback) {
        ChooseWatchLimitsActivity.callback = callback;
        context.startActivity(new Intent(context, ChooseWatchLimitsActivity.class).putExtra("show_range", showRange));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ranges come from ForumPublishDataManager's singleton, which must already hold the
        // publish config.
        PublishInitConfig config = ForumPublishDataManager.getInstance().publishInitConfig;
        // Without a config the screen stays empty, and the callback is never called.
        if (config == null) {
            return;
        }
        // Buttons follow the order of the config's show_range list, and show_range must be
        // non-null.
        for (final ShowRangeBean bean : config.show_range) {
            addButton(bean.name, v -> {
                if (callback != null) {
                    // Only the type is returned, not the range's name.
                    callback.getData(bean.type);
                }
                finish();
            });
        }
    }
}
