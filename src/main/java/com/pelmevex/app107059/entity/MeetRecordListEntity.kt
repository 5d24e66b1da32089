package com.pelmevex.app107059.entity

/**
 * One footprint: the user, how often ("5次") and when last ("3天前").
 */
class MeetRecordListEntity {
    var user: MeetRecordListUserEntity? = null
    /**
     * Both are ready-made text such as "5次", not numbers to compute with.
     */
    var times_desc: String? = null
    var last_access_desc: String? = null
}
