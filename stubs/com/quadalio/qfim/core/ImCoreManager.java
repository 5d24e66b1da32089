// Stand-in for the qfim IM SDK's message manager: keeps the conversations in memory.
package com.quadalio.qfim.core;

import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;

import java.util.Hashtable;
import java.util.Map;

public class ImCoreManager {
    public static final ImCoreManager instance = new ImCoreManager();

    private final Map<String, QfConversation> conversations = new Hashtable<>();

    /** The conversation with the peer (type 1) or group (type 2) of that id, made on first use. */
    public synchronized QfConversation getConversation(String id, int type) {
        QfConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new QfConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public static void clearAllMessages() {
        instance.conversations.clear();
    }
}
