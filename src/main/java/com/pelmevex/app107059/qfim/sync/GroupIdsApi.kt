/*
 * Retrofit interface that sends group ids as a repeated array query parameter and gets back a
 * wrapped GroupIdsEntity.
 */
package com.pelmevex.app107059.qfim.sync

import retrofit2.http.GET
import retrofit2.http.Query
import com.pelmevex.app107059.qfim.entity.GroupIdsEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call

interface GroupIdsApi {

    @GET("chatgroup/im-group-ids")
    fun fetchGroupIds(@Query("huanxin_group_ids[]")ids: Array<String>): Call<BaseEntity<GroupIdsEntity>>
}
