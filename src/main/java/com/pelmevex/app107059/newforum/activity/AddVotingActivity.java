/*
 * Edits a vote block in place through static fields that Instance.navToActivity must set before
 * the activity starts, because onCreate reads them straight away. Confirming trims the title and
 * options, writes them into the same vote object and passes it to the callback. In edit mode a
 * delete button passes null instead. Either way the screen closes.
 */
package com.pelmevex.app107059.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.pelmevex.app107059.base.PlainScreenActivity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;

/**
 * Adds or edits a post's vote (a type 3 block): its title and options, one a line. Deleting it
 * answers null.
 */
public class AddVotingActivity extends PlainScreenActivity {
    /**
     * The vote being edited. It is shared statically with the caller and changed in place.
     */
    private static ForumItemEntity vote;
    /**
     * When true, the delete button is shown.
     */
    private static boolean isEdit;
    /**
     * It receives the edited vote or null, and it may be null.
     */
    private static DataCallback<ForumItemEntity> callback;

    public static class Instance {
        public static void navToActivity(Context context, boolean isEdit, boolean canDelete, ForumItemEntity vote,
                                         DataCallback<ForumItemEntity> callback) {
            // All three statics are set before startActivity, so onCreate sees them.
            AddVotingActivity.isEdit = isEdit;
            AddVotingActivity.vote = vote;
            AddVotingActivity.callback = callback;
            context.startActivity(new Intent(context, AddVotingActivity.class).putExtra("canDelete", canDelete));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // vote must be non-null here, since its content is read at once.
        final EditText title = addInput("投票标题", vote.content);
        // The options list must be non-null. Each option becomes one line of the input.
        final EditText options = addInput("选项，每行一个", TextUtils.join("\n", vote.options));
        addButton("确定", v -> {
            List<String> list = new ArrayList<>();
            // Blank lines are dropped and the rest trimmed, so "A\n\n B " gives ["A", "B"].
            for (String option : options.getText().toString().split("\n")) {
                if (!option.trim().isEmpty()) {
                    list.add(option.trim());
                }
            }
            // The caller's object changes here, before the callback runs.
            vote.content = title.getText().toString().trim();
            vote.options = list;
            answer(vote);
        });
        if (isEdit) {
            // null tells the caller to remove the vote.
            addButton("删除投票", v -> answer(null));
        }
    }

    private void answer(ForumItemEntity entity) {
        // With no callback the edit is still written to the object, and only the answer is
        // skipped.
        if (callback != null) {
            callback.getData(entity);
        }
        finish();
    }
}
