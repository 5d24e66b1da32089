/*
 * Base class for message converters. Subclasses decide canHandle and convert, and can use
 * toQfMessage as the shared mapping. toQfMessage turns an EmSyncMessage's numeric and string
 * fields into QfMessage codes. It builds an ext JSON object from selected ext keys under new
 * names, then copies the remaining raw ext entries. Finally it serialises ext into the QfMessage.
 */
package com.pelmevex.app107059.qfim.sync

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONValidator
import com.pelmevex.app107059.qfim.entity.EmSyncMessage
import com.quadalio.qfim.core.MessageParser
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage

abstract class MessageConverter {
    abstract fun canHandle(emMessage: EmSyncMessage): Boolean
    abstract fun convert(emMessage: EmSyncMessage): QfMessage

    /**
     * if(ext 扩展字段有值)
     *   data class Ext{
     *       val from_uid// = fromid
     *       val from_nickname// = from
     *       val from_avatar// =fheadimg
     *       val to_avatar// =theadimg
     *       val group_avatar// = groupimage
     *       val group_at// = getAtList
     *       val group_name // = groupname
     *   }
     */
    fun putExtIfNotEmpty(
        ext: JSONObject,
        emMessage: EmSyncMessage,
        qfExtName: String,
        emMessageName: String
    ) {
        // A missing key and an empty value are treated the same: the target key is left out of ext
        // rather than written as "".
        val extString = getExtString(emMessage, emMessageName)
        if (extString.isNotEmpty()) {
            ext[qfExtName] = extString
        }
    }

    /**
     * Returns "" only when the key is absent; a present key is read through getString.
     */
    fun getExtString(emMessage: EmSyncMessage, key: String): String {
        return if (!emMessage.ext.containsKey(key)) {
            ""
        } else emMessage.ext.getString(key)
    }

    fun copyExtFields(emMessage: EmSyncMessage, jsonObject: JSONObject) {
        val ignoreFields =
            listOf("fromid", "from", "fheadimg", "theadimg", "to", "groupname")
        for (fieldName in emMessage.ext.entries) {
            if (!ignoreFields.contains(fieldName.value)) {
                // String values that validate as JSON are parsed, so they nest as JSON structures
                // in ext instead of staying as escaped text. All other values are copied
                // unchanged.
                if (fieldName.value is String && JSONValidator.from(fieldName.value as String).validate()) {
                    jsonObject[fieldName.key] = JSON.parse(fieldName.value.toString())
                } else {
                    jsonObject[fieldName.key] = fieldName.value
                }
            }
        }
    }

    fun toQfMessage(emMessage: EmSyncMessage): QfMessage {
        // msgType 0 maps to chat type 1 and any other value to 2. Type 2 takes the group branch
        // below.
        val messageChatType = if (emMessage.msgType == 0) 1 else 2
        // "custom" and any unrecognised type fall to 1, the same code as "txt". "img" and "file"
        // share 2.
        val messageMsgType = when (emMessage.type) {
            "txt" -> 1
            "img", "file" -> 2
            "audio" -> 3
            "video" -> 4
            "loc" -> 5
            "cmd" -> 0
            "custom" -> 1
            else -> 1
        }


        // The direction flag is inverted: 0 becomes 1, and anything else becomes 0.
        val messageDirection = if (emMessage.msgDirection == 0) 1 else 0


        // Only isRead == 1 maps to 2; every other value, including 0, maps to 1.
        val messageReadStatus = if (emMessage.isRead == 1) 2 else 1


        val messageTime = emMessage.msgTime


        // Only "txt" messages take content from the body's "msg" key; every other type gets "".
        val messageContent =
            if (emMessage.type == "txt") emMessage.body.getString("msg") else ""


        val messageFrom = emMessage.from


        val messageTo = emMessage.to

        val messageToId =
            if (messageChatType == 2) GroupNameCache.getGroupName(messageTo) else messageTo
        val messageCurStatus = emMessage.status
        // Status 2 is kept; every other status becomes 3.
        val finalStatus = if (messageCurStatus == 2) 2 else 3;
        val ext = JSONObject()
        putExtIfNotEmpty(ext, emMessage, "from_uid", "fromid")
        putExtIfNotEmpty(ext, emMessage, "from_nickname", "from")
        putExtIfNotEmpty(ext, emMessage, "from_avatar", "fheadimg")
        ext["to_uid"] = messageToId
        putExtIfNotEmpty(ext, emMessage, "to_avatar", "theadimg")
        if (messageChatType == 1) {

            putExtIfNotEmpty(ext, emMessage, "to_nickname", "to");
        } else {
            putExtIfNotEmpty(ext, emMessage, "group_name", "groupname");
            putExtIfNotEmpty(ext, emMessage, "group_avatar", "groupimage");
            // Code 1 also covers "custom" and unknown types, whose content is "", so getAtList
            // receives an empty string for them.
            if (messageMsgType == 1) {
                ext["group_at"] = MessageParser.getAtList(messageContent);
            }
        }
        // This runs after the named keys are set. A raw ext entry whose key equals one of them,
        // such as to_uid, replaces the earlier value.
        copyExtFields(emMessage, ext)
        val qfMessage = QfMessage(
            emMessage.msgId,
            messageChatType,
            messageFrom,
            messageToId,
            messageMsgType,
            finalStatus,
            messageReadStatus,
            messageTime,
            messageContent,
            ext.toJSONString(),
            messageDirection
        )

        return qfMessage;
    }
}
