package com.pelmevex.app107059.entity.home

/**
 * A gift received or sent: the other user, the gift and its count, when.
 */
class DatingGiftEntity {
    var user_id: String? = null
    var avatar: String? = null
    var username: String? = null
    var gift_name: String? = null
    /**
     * gift_num defaults to 0. The other fields default to null.
     */
    var gift_num: Int = 0
    var time_desc: String? = null
}
