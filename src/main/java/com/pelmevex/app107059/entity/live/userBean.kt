package com.pelmevex.app107059.entity.live

/**
 * A user in a leaderboard row (reward list); an all-null one stands for the "more" item.
 */
data class userBean(
    val user_id: Int?,
    val uid: Int?,
    val avatar: String?,
    val username: String?,
    val gender: Int?,
    val level: Int?,
    val is_vip: Int?,
    val gold: Int?,
    val rank: Int?,
    val direct: String?,
    val tag: String?
)
