package im

import com.qianfanyun.base.entity.pai.PaiChatEntity
import com.quadalio.qfim.core.ImSession
import com.quadalio.qfim.core.QfImClient
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage

/**
 * Sends the greeting the server made for a "say hi" as a text message to the greeted user.
 */
object ImMessageSender {

    fun send(data: PaiChatEntity.PaiChatData, callback: ImSession.SendCallback) = sendMessage(data, callback)

    fun sendMessage(data: PaiChatEntity.PaiChatData, callback: ImSession.SendCallback) {
        val from = ImSession.getLoginUser().imUid
        val message = QfMessage(
            System.currentTimeMillis().toString(), 1, from, data.im_uid, 1, 1, 1,
            System.currentTimeMillis(), data.message, "", 0
        )
        QfImClient.INSTANCE.send(message, callback)
    }
}
