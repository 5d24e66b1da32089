/*
 * Counts new messages in one shared instance held in memory. handleMessage adds one for each
 * message it is given, onResume resets the count to zero, and getUnreadCount reads it.
 */
package chathelper;

import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

/**
 * 新消息计数：收到的别人发来的消息，回到页面时清零
 */
public class ChatNotifyManager {
    public static final ChatNotifyManager INSTANCE = new ChatNotifyManager();
    private int unreadCount;

    /** 页面启动：计数在onResume时清零 */
    public void onStart() {
    }

    /** 回到页面：新消息已被看到 */
    public void onResume() {
        unreadCount = 0;
    }

    public void handleMessage(QfMessage message) {
        unreadCount++;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
