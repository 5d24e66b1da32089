/*
 * Edits a post's background music url, with the current bean and the callback handed over in
 * static fields. navToActivity must set them before the screen starts. Confirming sends a new
 * MusicBean holding only the trimmed url, so an empty input means no music.
 */
package com.pelmevex.app107059.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app107059.base.PlainScreenActivity;
import com.qianfanyun.base.entity.forum.newforum.MusicBean;

import callback.DataCallback;

/**
 * Chooses a post's background music by its url; an empty url removes it.
 */
public class ChooseMusicActivity extends PlainScreenActivity {
    /**
     * It may be null, and then the input starts empty.
     */
    private static MusicBean music;
    /**
     * It receives the new bean and may be null.
     */
    private static DataCallback<MusicBean> callback;

    public static class Instance {
        public static void navToActivity(Context context, boolean isEdit, MusicBean music, String position, DataCallback<MusicBean> callback) {
            ChooseMusicActivity.music = music;
            ChooseMusicActivity.callback = callback;
            context.startActivity(new Intent(context, ChooseMusicActivity.class)
                    .putExtra("isEdit", isEdit).putExtra("position", position));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The input is pre-filled with the current url when there is one.
        final EditText url = addInput("音乐地址", music == null ? "" : music.url);
        addButton("确定", v -> {
            // A fresh bean is built and only url is set, so no other field of the old bean is
            // carried over.
            MusicBean chosen = new MusicBean();
            // Surrounding spaces are trimmed, so an all-space input becomes "".
            chosen.url = url.getText().toString().trim();
            if (callback != null) {
                callback.getData(chosen);
            }
            finish();
        });
    }
}
