/*
 * Opens ChatActivity for user "42" with one stored incoming message, checks that the message
 * shows, then types a reply, taps send and checks the list count, the static toUserUid and the
 * stored message's extras. message() fixes the two users by direction, texts() collects visible
 * label text, find() returns the first view of a type in depth-first order, and settle() advances
 * the main looper by 100 ms so posted work runs. clear() empties the shared message store after
 * the test.
 */
package com.pelmevex.app107059.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.activity.Chat.adapter.ChatActivityAdapter;
import com.quadalio.qfim.core.ImCoreManager;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.im.ImExtraKeys;

@RunWith(RobolectricTestRunner.class)
public class ChatConversationTest {

    @After
    public void clear() {
        ImCoreManager.clearAllMessages();
    }

    private static QfMessage message(String id, int type, int direct, long time, String content, String ext) {
        // Direction 0 makes "42" the sender and "7" the receiver; any other direction swaps them.
        return new QfMessage(id, 1, direct == 0 ? "42" : "7", direct == 0 ? "7" : "42", type, direct, 2, time, content, ext, 0);
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        } else if (view instanceof TextView && !(view instanceof EditText) && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        return out;
    }

    /**
     * Returns the first match in depth-first order, or null. The test types into the first
     * EditText and taps the first Button of the layout, so views placed ahead of them change what
     * it touches.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void aChatShowsTheConversationAndASentText() {
        // The message is seeded before the activity is built so that it is loaded with the
        // conversation.
        ImCoreManager.instance.getConversation("42", 1).getMessageList().add(message("m1", 1, 0, System.currentTimeMillis(), "晚上一起跑步吗", ""));
        Intent intent = new Intent().putExtra("uid", "42").putExtra("nickname", "小林").putExtra("headimagename", "http://127.0.0.1/a.png");
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        settle();
        View root = activity.findViewById(android.R.id.content);
        assertTrue(texts(root, new ArrayList<>()).contains("晚上一起跑步吗"));

        find(root, EditText.class).setText("好，七点见");
        find(root, Button.class).performClick();
        settle();
        List<String> shown = texts(root, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("好，七点见"));
        // Two rows: the seeded message plus the one just sent.
        assertEquals(2, find(root, RecyclerView.class).getAdapter().getItemCount());
        assertEquals("42", ChatActivity.toUserUid);
        // sent as ImMessageFactory builds it, with its extras
        List<QfMessage> sent = ImCoreManager.instance.getConversation("42", 1).getMessageList();
        // The last message in the conversation is the one sent, and its ext JSON carries the
        // nickname passed in the intent.
        assertEquals("小林", JSON.parseObject(sent.get(sent.size() - 1).getExt()).getString(ImExtraKeys.TO_NICKNAME));
    }
}
