/*
 * Edits the reply and like permissions of a ChoosePraiseAndReplyEntity through two check boxes.
 * naveToActivity stores the entity and callback in static fields before starting the screen, so
 * they must be set before onCreate runs. On confirm, the checked states are written back as 1 or 0
 * into that same object, which is then passed to the callback.
 */
package com.pelmevex.app107059.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import com.pelmevex.app107059.base.PlainScreenActivity;
import com.pelmevex.app107059.entity.ChoosePraiseAndReplyEntity;

import callback.DataCallback;

/**
 * Whether a post may be replied to and liked (1 allowed, 0 not).
 */
public class ChoosePraiseAndReplySettingActivity extends PlainScreenActivity {
    /**
     * Static holders that are set by naveToActivity and never cleared, so they keep the last
     * values passed in after the screen closes.
     */
    private static ChoosePraiseAndReplyEntity setting;
    private static DataCallback<ChoosePraiseAndReplyEntity> callback;

    public static void naveToActivity(Context context, ChoosePraiseAndReplyEntity setting, DataCallback<ChoosePraiseAndReplyEntity> callback) {
        ChoosePraiseAndReplySettingActivity.setting = setting;
        ChoosePraiseAndReplySettingActivity.callback = callback;
        context.startActivity(new Intent(context, ChoosePraiseAndReplySettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no setting, for example when the screen was started without naveToActivity, it
        // closes at once.
        if (setting == null) {
            finish();
            return;
        }
        final CheckBox reply = checkBox("允许回复", setting.allow_reply == 1);
        final CheckBox like = checkBox("允许点赞", setting.allow_like == 1);
        addButton("确定", v -> {
            // Writes into the caller's own object, so the caller sees the new values even when
            // callback is null.
            setting.allow_reply = reply.isChecked() ? 1 : 0;
            setting.allow_like = like.isChecked() ? 1 : 0;
            if (callback != null) {
                callback.getData(setting);
            }
            finish();
        });
    }

    private CheckBox checkBox(String text, boolean checked) {
        CheckBox box = new CheckBox(this);
        box.setText(text);
        box.setChecked(checked);
        return addToContent(box);
    }
}
