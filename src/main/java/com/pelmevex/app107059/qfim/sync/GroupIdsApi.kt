package com.pelmevex.app107059.qfim.sync

import bl.f_2
import bl.t_2
import com.pelmevex.app107059.qfim.entity.GroupIdsEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call

/**
 * Endpoint that sends the source group ids as a repeated array query parameter.
 */
interface GroupIdsApi {

    @f_2("chatgroup/im-group-ids")
    fun fetchGroupIds(@t_2("huanxin_group_ids[]")ids: Array<String>): Call<BaseEntity<GroupIdsEntity>>
}
