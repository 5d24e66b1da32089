/*
 * Key names for a group message's JSON extra field. ImMessageFactory writes group_name,
 * group_avatar and group_at with them.
 */
package app.im

object GroupExtraKeys {
    const val GROUP_NAME = "group_name"
    const val GROUP_AVATAR = "group_avatar"
    const val GROUP_AT = "group_at"
    const val FROM_UID = "from_uid"
    const val FROM_NICKNAME = "from_nickname"
    const val FROM_AVATAR = "from_avatar"
    const val GROUP_NOTICE = "group_notice"
}
