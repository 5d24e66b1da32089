package chatcache

import android.content.Context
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
}
