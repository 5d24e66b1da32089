/*
 * Collects user names to mention in a forum post. navToActivityFromForum parks the callback in a
 * static field and starts this screen. onCreate adds a name box and a confirm button only while a
 * callback is waiting. Confirm turns each non-blank line into a ContactsDetailEntity that carries
 * only a nickname, records the name in AppConfig.selectedContacts, hands the list to the callback
 * once, and finishes.
 */
package com.pelmevex.app107059.activity.My;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app107059.base.PlainScreenActivity;
import com.pelmevex.app107059.entity.chat.ContactsDetailEntity;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;
import config.AppConfig;

/**
 * 路由可打开的页面(简单形式)：显示传入的参数
 */
public class SelectContactsActivity extends PlainScreenActivity {
    /**
     * Static so it outlives the calling activity and reaches the new instance; only one request
     * can be pending, and a second navToActivityFromForum replaces the first callback.
     */
    private static DataCallback<List<ContactsDetailEntity>> forumCallback;

    /** Picks people to @ in a post; they come back through callback (names one a line). */
    public static void navToActivityFromForum(Activity activity, DataCallback<List<ContactsDetailEntity>> callback) {
        forumCallback = callback;
        activity.startActivity(new Intent(activity, SelectContactsActivity.class).putExtra("from", "forum"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened without a pending callback, for example from a route, the screen shows only what
        // the base class builds.
        if (forumCallback == null) {
            return;
        }
        final EditText names = addInput("用户名，每行一个", "");
        addButton("确定", v -> {
            List<ContactsDetailEntity> picked = new ArrayList<>();
            // Lines are trimmed and blank ones skipped: "amy\n\n  bo " gives ["amy", "", "  bo "]
            // and yields nicknames "amy" and "bo".
            for (String name : names.getText().toString().split("\n")) {
                if (!name.trim().isEmpty()) {
                    ContactsDetailEntity contact = new ContactsDetailEntity();
                    contact.setNickname(name.trim());
                    picked.add(contact);
                    AppConfig.selectedContacts.add(name.trim());
                }
            }
            // The field is cleared before the call, so the callback fires at most once and a later
            // open without navToActivityFromForum adds no input.
            DataCallback<List<ContactsDetailEntity>> callback = forumCallback;
            forumCallback = null;
            callback.getData(picked);
            finish();
        });
    }
}
