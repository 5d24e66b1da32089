/*
 * Clears or trims two private SharedPreferences files, chat_messages and chat_conversations,
 * opened through the app context from ActivityJumper. It also reports the logged-in uid as a
 * string.
 */
package chatcache

import account.UserManager
import android.content.Context
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import com.wangjing.utilslibrary.ActivityJumper

/**
 * 本地聊天缓存(消息、会话列表)
 */
object ChatCacheManager {

    private fun store(name: String) = ActivityJumper.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE)

    @JvmStatic
    fun clearMessages() {
        store("chat_messages").edit().clear().apply()
    }

    @JvmStatic
    fun clearConversations() {
        store("chat_conversations").edit().clear().apply()
    }

    @JvmStatic
    fun deleteMessage(message: QfMessage) {
        // Message entries are keyed by the message id, so only that one entry is removed.
        store("chat_messages").edit().remove(message.id).apply()
    }

    /** The logged-in user's id, as the chat stores it. */
    @JvmStatic
    fun getCurrentUid(): String = UserManager.getInstance().getUid().toString()
}
