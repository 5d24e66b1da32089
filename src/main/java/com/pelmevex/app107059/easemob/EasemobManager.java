/*
 * Keeps one eagerly created, app-wide instance that owns a MessageNotifier. refresh sums the
 * unread counts of every conversation the chat client reports, and caches the total until the next
 * refresh.
 */
package com.pelmevex.app107059.easemob;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.Map;

/**
 * 环信(聊天)的全局入口：新消息提醒
 */
public class EasemobManager {
    private static final EasemobManager INSTANCE = new EasemobManager();
    private final MessageNotifier messageNotifier = new MessageNotifier();

    public static EasemobManager getInstance() {
        return INSTANCE;
    }

    public MessageNotifier getMessageNotifier() {
        return messageNotifier;
    }

    /** 未读消息数：refresh() 按会话重新计数 */
    public static class MessageNotifier {
        private int unreadCount;

        public void refresh() {
            int count = 0;
            Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
            // Holds the map's monitor during the loop, so other code that synchronizes on the same
            // map cannot change it mid-iteration.
            synchronized (conversations) {
                for (EMConversation conversation : conversations.values()) {
                    count += conversation.getUnreadMsgCount();
                }
            }
            // Stored only after the full sum is done. Before the first refresh, getUnreadCount
            // returns 0.
            unreadCount = count;
        }

        public int getUnreadCount() {
            return unreadCount;
        }
    }
}
