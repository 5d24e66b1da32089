/*
 * Takes a topic name typed by the user and, on confirm, passes a new InfoFlowTopicEntity to the
 * callback stored statically by navToActivity. The screen then closes.
 */
package com.pelmevex.app107059.activity.Pai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app107059.base.PlainScreenActivity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import callback.DataCallback;

/**
 * Chooses a topic to tag a post with.
 */
public class Pai_Publish_ChooseTopicActivity extends PlainScreenActivity {
    private static DataCallback<InfoFlowTopicEntity> callback;

    public static void navToActivity(Activity activity, DataCallback<InfoFlowTopicEntity> callback) {
        Pai_Publish_ChooseTopicActivity.callback = callback;
        activity.startActivity(new Intent(activity, Pai_Publish_ChooseTopicActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText name = addInput("话题", "");
        addButton("确定", v -> {
            // A blank or whitespace-only name sends nothing to the callback, so the caller
            // receives no topic; the screen still closes.
            if (callback != null && !name.getText().toString().trim().isEmpty()) {
                InfoFlowTopicEntity topic = new InfoFlowTopicEntity();
                topic.name = name.getText().toString().trim();
                callback.getData(topic);
            }
            finish();
        });
    }
}
