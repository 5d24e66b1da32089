package im

import app.im.ImMessageFactory
import com.qianfanyun.base.entity.pai.PaiChatEntity
import com.quadalio.qfim.core.ImSession
import com.quadalio.qfim.core.QfImClient

/**
 * Sends the greeting the server made for a "say hi" as a text message to the greeted user.
 */
object ImMessageSender {

    /**
     * Same as sendMessage under a shorter name.
     */
    fun send(data: PaiChatEntity.PaiChatData, callback: ImSession.SendCallback) = sendMessage(data, callback)

    /**
     * The text is data.message unchanged; callback goes to the IM client as is.
     */
    fun sendMessage(data: PaiChatEntity.PaiChatData, callback: ImSession.SendCallback) {
        // the reply names only the greeted user's IM uid
        QfImClient.INSTANCE.send(ImMessageFactory.createSentMessage(1, 1, data.message, data.im_uid, "", "", ""), callback)
    }
}
