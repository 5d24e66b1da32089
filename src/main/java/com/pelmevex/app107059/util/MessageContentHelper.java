package com.pelmevex.app107059.util;

import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

/**
 * One line that stands for a chat message, as a quote shows it.
 */
public class MessageContentHelper {

    public static String getSummary(QfMessage message) {
        // Types 2 to 5 get a fixed label; every other type shows its raw content. message must not
        // be null.
        switch (message.getType()) {
            case 2:
                return "[图片]";
            case 3:
                return "[语音]";
            case 4:
                return "[视频]";
            case 5:
                return "[位置]";
            default:
                return message.getContent();
        }
    }
}
