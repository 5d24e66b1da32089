package com.pelmevex.app107059.entity

import com.pelmevex.app107059.entity.home.DatingHomeHeaderEntity
import java.io.Serializable

/**
 * The user of a meet record, as its data.
 */
class MeetRecordListUserEntity : Serializable {
    var data: DatingHomeHeaderEntity? = null
}
