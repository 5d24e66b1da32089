/*
 * Detail screen of a paid video; naveToActivity opens it with the video id in the "videoId" extra.
 */
package com.pelmevex.app107059.fragment.video;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * PayContentVideoDetailActivity
 */
public class PayContentVideoDetailActivity extends PlainScreenActivity {
    public static void naveToActivity(Context context, String videoId) {
        // No FLAG_ACTIVITY_NEW_TASK is set, so context needs to be an Activity.
        context.startActivity(new Intent(context, PayContentVideoDetailActivity.class).putExtra("videoId", videoId));
    }
}
