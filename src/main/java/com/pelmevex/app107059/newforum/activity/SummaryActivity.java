/*
 * Edits a post's summary in one input field and returns the trimmed text to a DataCallback on
 * confirm, then closes. Instance.navToActivity stores the starting text and the callback in static
 * fields that onCreate reads, so it must run before the screen is created.
 */
package com.pelmevex.app107059.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app107059.base.PlainScreenActivity;

import callback.DataCallback;

/**
 * Writes a post's summary; the text comes back through the callback.
 */
public class SummaryActivity extends PlainScreenActivity {
    private static String summary;
    private static DataCallback<String> callback;

    public static class Instance {
        public static void navToActivity(Context context, boolean isEdit, String summary, DataCallback<String> callback) {
            SummaryActivity.summary = summary;
            SummaryActivity.callback = callback;
            context.startActivity(new Intent(context, SummaryActivity.class).putExtra("isEdit", isEdit));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText input = addInput("摘要", summary);
        addButton("确定", v -> {
            if (callback != null) {
                // trim drops outer spaces, so "  hi " comes back as "hi" and a blank input as an
                // empty string.
                callback.getData(input.getText().toString().trim());
            }
            finish();
        });
    }
}
