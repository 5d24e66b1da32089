// Stand-in for the qfim IM SDK's text message body.
package com.quadalio.qfim.db.dbhelper.model.im.content;

public class QfTextMessageContent {
    private String messageText;

    public QfTextMessageContent(String messageText) {
        this.messageText = messageText;
    }

    public String getMessageText() {
        return messageText;
    }
}
