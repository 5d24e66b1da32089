/*
 * Lets a logged-in user wipe every stored chat after confirming in a dialog, and sends logged-out
 * users to login instead. The confirm button runs clearChatRecords, which empties the local chat
 * cache and the IM core store and then posts a refresh event on the app bus.
 */
package app.route

import account.UserManager
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import app.router.RouteHandler
import chatcache.ChatCacheManager
import com.pelmevex.app107059.MyApplication
import com.pelmevex.app107059.util.PageNavigator
import com.quadalio.qfim.core.ImCoreManager
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent

/**
 * 清空所有聊天记录
 */
class ClearChatRouteHandler : RouteHandler() {

    companion object {
        private fun clearChatRecords(dialog: DialogInterface, which: Int) {
            ChatCacheManager.clearMessages()
            ChatCacheManager.clearConversations()
            ImCoreManager.clearAllMessages()
            // Posted only after all three clears, so listeners that reload chats see empty data.
            MyApplication.getBus().post(RefreshChatEvent())
            dialog.dismiss()
        }
    }

    override fun matchHost(context: Context, host: String): Boolean {
        return "clearallrecords" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val userManager = UserManager.getInstance()
        if (userManager.isLogin()) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage("将清空所有聊天记录")
            builder.setPositiveButton("清空") { dialog, which ->
                clearChatRecords(dialog, which)
            }
            builder.setNegativeButton("取消", null)
            // The dialog is not cancelable, so it closes only through one of its two buttons.
            builder.setCancelable(false)
            builder.create().show()
        } else {
            PageNavigator.openLoginPage(context)
        }
        return null
    }
}
