/*
 * Lets the user pick one image attachment, or none, as a post's cover and hands the pick to a
 * CoverCallback before closing. navToActivity parks the list and the callback in static fields, as
 * the Intent carries only the title; onCreate reads them to build the buttons, and every button
 * goes through choose.
 */
package com.pelmevex.app107059.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app107059.base.PlainScreenActivity;
import com.pelmevex.app107059.entity.common.CommonAttachEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chooses a post's cover among its images: one image (show_type 1) or none (-1).
 */
public class SetCoverActivity extends PlainScreenActivity {
    private static List<CommonAttachEntity> attaches = new ArrayList<>();
    private static CoverCallback callback;

    public interface CoverCallback {
        void onCover(List<CommonAttachEntity> attaches, int show_type);
    }

    public static void navToActivity(Context context, List<CommonAttachEntity> attaches, String title, CoverCallback callback) {
        SetCoverActivity.attaches = attaches;
        SetCoverActivity.callback = callback;
        context.startActivity(new Intent(context, SetCoverActivity.class).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addButton("不设封面", v -> choose(new ArrayList<>(), -1));
        for (final CommonAttachEntity attach : attaches) {
            // Each attachment button passes a new one-item list holding that attachment with show
            // type 1, while the no-cover button passes an empty list with -1.
            addButton(attach.getUrl(), v -> choose(new ArrayList<>(Collections.singletonList(attach)), 1));
        }
    }

    private void choose(List<CommonAttachEntity> cover, int showType) {
        if (callback != null) {
            callback.onCover(cover, showType);
        }
        finish();
    }
}
