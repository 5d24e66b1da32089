/*
 * Fills the shared row list with charm entries. The base class pages through request, and this
 * subclass supplies the call, the row binding and the id that a tapped row opens.
 */
package com.pelmevex.app107059.fragment

import api.DatingApi
import com.pelmevex.app107059.R
import com.pelmevex.app107059.entity.home.DatingCharmEntity
import com.qianfanyun.base.entity.BaseEntity
import image.DisplayOptions
import image.ImageLoader
import network.ApiClient
import retrofit2.Call

/**
 * The charm ranking of the "uid" argument: "type" 0 this week, 1 in total, ranked by position.
 */
class DatingCharmFragment : DatingRowListFragment<DatingCharmEntity>() {

    /**
     * A missing "uid" argument falls back to "0". The type comes from the base class, which sets
     * it before the first load.
     */
    override fun request(page: Int): Call<BaseEntity<List<DatingCharmEntity>>> =
        ApiClient.getInstance().create(DatingApi::class.java).getCharmRank(arguments?.getString("uid") ?: "0", type, page)

    override fun bind(holder: RowHolder, item: DatingCharmEntity, position: Int) {
        // The rank is the 0-based position plus one, so the first row shows 1.
        holder.rankText.text = (position + 1).toString()
        ImageLoader.loadImage(holder.avatar, item.avatar, DisplayOptions.builder()
            .placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build())
        holder.nameText.text = item.username
        holder.valueText.text = getString(R.string.dating_charm_value, item.charm ?: "0")
    }

    override fun userId(item: DatingCharmEntity): String? = item.user_id
}
