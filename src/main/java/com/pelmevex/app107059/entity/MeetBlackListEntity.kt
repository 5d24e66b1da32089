package com.pelmevex.app107059.entity

import com.pelmevex.app107059.entity.home.DatingHomeHeaderEntity

/**
 * One page of the dating blacklist.
 */
class MeetBlackListEntity {
    /**
     * Null until set, so check it before iterating.
     */
    var list: MutableList<DatingHomeHeaderEntity>? = null
}
