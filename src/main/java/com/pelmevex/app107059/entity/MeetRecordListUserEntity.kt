package com.pelmevex.app107059.entity

import com.pelmevex.app107059.entity.home.DatingHomeHeaderEntity

/**
 * The user of a meet record, as its data.
 */
class MeetRecordListUserEntity {
    /**
     * The profile sits one level down and is null when absent.
     */
    var data: DatingHomeHeaderEntity? = null
}
