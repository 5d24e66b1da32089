// Stand-in for the qfim IM SDK's conversation: the messages with one peer (or group), kept in memory.
package com.quadalio.qfim.db.dbhelper.model.im;

import java.util.ArrayList;
import java.util.List;

public class QfConversation {
    private final String id;
    private final int type;
    private final List<QfMessage> messages = new ArrayList<>();

    public QfConversation(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    /** 1: one-to-one chat, 2: group */
    public int getType() {
        return type;
    }

    public List<QfMessage> getMessageList() {
        return messages;
    }

    /** Marks every received message read (status 1) for the given user. */
    public void markAllMessageRead(String uid) {
        for (QfMessage message : messages) {
            if (message.getDirect() == 0 && message.getStatus() == 0) {
                message.setStatus(1);
            }
        }
    }
}
