package im;

import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

/**
 * Messages this version can't show: the service marks them with the text to show instead ("limitedStr").
 */
public class MessageLimitChecker {

    public static boolean isLimited(QfMessage message) {
        // Only the key's presence counts; its value is never looked at.
        return message.containsKey("limitedStr");
    }
}
