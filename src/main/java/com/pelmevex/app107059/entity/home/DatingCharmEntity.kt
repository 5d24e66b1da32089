package com.pelmevex.app107059.entity.home

/**
 * A row of the charm ranking.
 */
class DatingCharmEntity {
    var user_id: String? = null
    var avatar: String? = null
    var username: String? = null
    /**
     * charm is text, not a number, so parse it before sorting or comparing.
     */
    var charm: String? = null
}
