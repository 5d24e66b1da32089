/*
 * Key names for the JSON extra field of chat messages. ImMessageFactory uses the from_* and to_*
 * keys when it builds sent and received one-to-one messages.
 */
package app.im

object ImExtraKeys {
    const val FROM_UID = "from_uid"
    const val FROM_NICKNAME = "from_nickname"
    const val FROM_AVATAR = "from_avatar"
    const val TO_UID = "to_uid"
    const val TO_NICKNAME = "to_nickname"
    const val TO_AVATAR = "to_avatar"
    const val NEED_NOTIFICATION = "need_notification"
    const val RED_PACKET = "red_packet"
    const val EM_IGNORE_NOTIFICATION = "em_ignore_notification"
    const val REFERENCE_MESSAGE = "reference_message"

    /**
     * Keys for red packet details, kept in their own nested object. ImMessageFactory writes none
     * of them.
     */
    object RedPacketExtraKeys {
        const val RED_PACKET_MSG = "red_packet_msg"
        const val RED_PACKET_STATUS = "red_packet_status"
        const val RED_PACKET_ID = "red_packet_id"
    }

}
