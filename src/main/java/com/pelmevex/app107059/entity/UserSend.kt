package com.pelmevex.app107059.entity

/**
 * A user of the gift popularity ranking: who sent gifts to the ranked user, their rank and
 * popularity.
 */
class UserSend {
    var user_id: String? = null
    var avatar: String? = null
    var username: String? = null
    /**
     * rank and popularity are Strings. Parse them before sorting numerically.
     */
    var rank: String? = null
    var popularity: String? = null
}
