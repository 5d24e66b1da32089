/*
 * Builds a chat screen in code, with a message list from ChatActivityAdapter above an input bar.
 * The send button passes trimmed text to ChatMessageSender, and every send result and every change
 * reported by QfImClient triggers refresh. refresh resets the adapter's delayed updates on the UI
 * thread. The message listener is registered for as long as the screen lives.
 */
package com.pelmevex.app107059.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.pelmevex.app107059.activity.Chat.adapter.ChatActivityAdapter;
import com.pelmevex.app107059.easemob.utils.ChatMessageSender;
import com.quadalio.qfim.core.ImSession;
import com.quadalio.qfim.core.QfImClient;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

import account.UserManager;

/**
 * 聊天页：与一个用户(uid、nickname、headimagename)的消息列表和输入框
 */
public class ChatActivity extends AppCompatActivity {

    /** The peer of the open chat; the adapter reads it when a red packet is opened. */
    public static String toUserUid;

    /**
     * Exposed through getListView so that other code can scroll the list.
     */
    private LinearLayoutManager layoutManager;
    private ChatActivityAdapter adapter;
    /**
     * A main-thread handler is given to the adapter for its delayed updates.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Refreshes the list when a message is sent, fails or is recalled. */
    private final ImSession.Listener sendListener = new ImSession.Listener() {
        @Override
        public void onSuccess(QfMessage message) {
            refresh();
        }

        @Override
        public void onFailure(QfMessage message, int code, String reason) {
            refresh();
        }
    };

    private final QfImClient.MessageListener messageListener = new QfImClient.MessageListener() {
        public void onMessageChanged(QfMessage message) { refresh(); }
        public void onMessageReceived(QfMessage message) { refresh(); }
        // Command messages do not change the list, so they cause no refresh.
        public void onCommandReceived(QfMessage message) { }
        public void onRefresh() { refresh(); }
        public void onMessageRevoked(QfMessage message) { refresh(); }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The uid is passed to the adapter twice, once for each of its first two id parameters.
        final String uid = getIntent().getStringExtra("uid");
        final String nickname = getIntent().getStringExtra("nickname");
        final String avatar = getIntent().getStringExtra("headimagename");
        // The default is 1. A value of 1 sends as a single chat, and any other value sends as a
        // group chat.
        int chatType = getIntent().getIntExtra("chatType", 1);
        // This field is static, so each newly created chat overwrites the peer that the adapter
        // reads.
        toUserUid = uid;
        // The uid is used as the title when the nickname is null or empty.
        setTitle(TextUtils.isEmpty(nickname) ? uid : nickname);

        RecyclerView listView = new RecyclerView(this);
        layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        adapter = new ChatActivityAdapter(this, uid, uid, nickname, avatar, UserManager.getInstance().getAvatar(),
                chatType, getPackageName(), handler, sendListener, false);
        listView.setAdapter(adapter);

        final EditText input = new EditText(this);
        input.setHint("说点什么");
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            // Text that is only whitespace trims to empty and is not sent. For example, "  " is
            // ignored.
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            // The input is cleared before sending, and the sendListener refreshes the list when
            // the send succeeds or fails.
            input.setText("");
            ChatMessageSender.sendTextMessage(text, chatType == 1 ? EMMessage.ChatType.Chat : EMMessage.ChatType.GroupChat,
                    uid, nickname, avatar, 0, 0, false, sendListener);
        });
        LinearLayout bar = new LinearLayout(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        // A height of 0 with weight 1 lets the list take all the space above the input bar.
        page.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        page.addView(bar);
        setContentView(page);
        QfImClient.INSTANCE.addMessageListener(messageListener);
        // Loads the list for the first time, after the adapter and views are in place.
        adapter.resetDelayedUpdates();
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so that no later message events refresh a destroyed
        // screen.
        QfImClient.INSTANCE.removeMessageListener(messageListener);
        super.onDestroy();
    }

    private void refresh() {
        // Events can arrive on other threads, and runOnUiThread makes sure the adapter is touched
        // only on the UI thread.
        runOnUiThread(() -> adapter.resetDelayedUpdates());
    }

    public LinearLayoutManager getListView() {
        return layoutManager;
    }
}
