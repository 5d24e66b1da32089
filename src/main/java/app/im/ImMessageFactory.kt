/*
 * Builds QfMessage objects for outgoing and incoming chat messages. Each builder puts sender,
 * receiver or group details into a fastjson object and stores it as the message's serialized extra
 * string. The current account is read from ImSession.getLoginUser() on every call.
 * createSentMessage wraps buildMessage and then changes two status fields. createReceivedMessage
 * is built on its own and mirrors the roles, with the login user as the receiver.
 */
package app.im

import com.alibaba.fastjson.JSONObject
import com.quadalio.qfim.core.ImSession
import com.quadalio.qfim.core.MessageParser
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage

/**
 * IM消息构建工厂类 - IM Message Factory.
 *
 */
object ImMessageFactory {
    /**
     * 生成要发送的消息
     */
    fun createSentMessage(
            conversationType: Int, type: Int, content: String,
            imToUid: String, toUid: String, toUsername: String, toHeadImage: String
    ): QfMessage {
        // Builds the outgoing message first, then sets its send status and status to 2 before
        // returning it.
        val message = buildMessage(conversationType, type, content, imToUid, toUid, toUsername,
                toHeadImage)
        message.setSend_status(2)
        message.setStatus(2)
        return message
    }

    /**
     * Public, so a message can also be built without the status changes that createSentMessage
     * makes.
     */
    fun buildMessage(
            conversationType: Int, type: Int, content: String,
            imToUid: String, toUid: String, toUsername: String, toHeadImage: String
    ): QfMessage {
        val json = JSONObject()
        json.put(ImExtraKeys.FROM_UID, ImSession.getLoginUser().getUid())
        json.put(ImExtraKeys.FROM_NICKNAME, ImSession.getLoginUser().getUsername())
        json.put(ImExtraKeys.FROM_AVATAR, ImSession.getLoginUser().getAvatar())
        // conversationType 1 takes the one-to-one path and records the receiver under the to_*
        // keys. Any other value is handled as a group, where the toUsername and toHeadImage
        // arguments become the group's name and avatar.
        if (conversationType == 1) {
            json.put(ImExtraKeys.TO_UID, toUid)
            json.put(ImExtraKeys.TO_NICKNAME, toUsername)
            json.put(ImExtraKeys.TO_AVATAR, toHeadImage)
        } else {
            json.put(GroupExtraKeys.GROUP_NAME, toUsername)
            json.put(GroupExtraKeys.GROUP_AVATAR, toHeadImage)
            // Only type 1 content is scanned for @ mentions, and the parsed result is stored under
            // group_at.
            if (type == 1) {
                json.put(GroupExtraKeys.GROUP_AT, MessageParser.parseAtInfo(content))
            }
        }
        // The id is the negated current millisecond count as a string, e.g. 1234567 gives
        // "-1234567". The timestamp below comes from a separate read of the clock.
        val id = "" + -System.currentTimeMillis()
        // The sender is the login user's IM uid. The receiver is imToUid for conversationType 1
        // and toUid otherwise.
        return QfMessage(
            id, conversationType, ImSession.getLoginUser().getImUid(), if (conversationType == 1) imToUid else (
                    toUid), type, 1, 1, System.currentTimeMillis(), content, json.toJSONString(), 1)
    }

    /**
     * 生成接收到的消息对象 - Build received message.
     */
    fun createReceivedMessage(
            conversationType: Int, type: Int, content: String,
            imFromUid: String, fromUid: String, fromUsername: String, fromHeadImage: String,
            conversationId: String?
    ): QfMessage {
        val json = JSONObject()
        json.put(ImExtraKeys.FROM_UID, fromUid)
        json.put(ImExtraKeys.FROM_NICKNAME, fromUsername)
        json.put(ImExtraKeys.FROM_AVATAR, fromHeadImage)
        // Same split as buildMessage with the roles reversed: in a one-to-one chat the login user
        // fills the to_* keys, and in a group the from* name and avatar also fill the group keys.
        if (conversationType == 1) {
            json.put(ImExtraKeys.TO_UID, ImSession.getLoginUser().getUid())
            json.put(ImExtraKeys.TO_NICKNAME, ImSession.getLoginUser().getUsername())
            json.put(ImExtraKeys.TO_AVATAR, ImSession.getLoginUser().getAvatar())
        } else {
            json.put(GroupExtraKeys.GROUP_NAME, fromUsername)
            json.put(GroupExtraKeys.GROUP_AVATAR, fromHeadImage)
            if (type == 1) {
                json.put(GroupExtraKeys.GROUP_AT, MessageParser.parseAtInfo(content))
            }
        }
        val id = "" + -System.currentTimeMillis()
        // The sender is imFromUid. The receiver is the login user's IM uid for conversationType 1
        // and fromUid otherwise. conversationId is passed through and may be null.
        return QfMessage(id, conversationType, imFromUid, if (conversationType == 1) ImSession.getLoginUser()
            .getImUid() else fromUid, type, 2, 2,
                System.currentTimeMillis(), content, json.toJSONString(), 0, conversationId)
    }
}
