/*
 * Fills the shared row list with the viewer's gift entries and reads no user id argument. The base
 * class pages through request, and this subclass binds each row and names the user that a tap
 * opens.
 */
package com.pelmevex.app107059.fragment

import android.view.View
import api.DatingApi
import com.pelmevex.app107059.R
import com.pelmevex.app107059.entity.home.DatingGiftEntity
import com.qianfanyun.base.entity.BaseEntity
import image.DisplayOptions
import image.ImageLoader
import network.ApiClient
import retrofit2.Call

/**
 * The viewer's gifts: "type" 0 received, 1 sent; each row the other user, the gift and its count.
 */
class DatingGiftFragment : DatingRowListFragment<DatingGiftEntity>() {

    override fun request(page: Int): Call<BaseEntity<List<DatingGiftEntity>>> =
        ApiClient.getInstance().create(DatingApi::class.java).getMyGift(type, page)

    override fun bind(holder: RowHolder, item: DatingGiftEntity, position: Int) {
        // Gift rows carry no rank, so the rank view is hidden on every bind.
        holder.rankText.visibility = View.GONE
        ImageLoader.loadImage(holder.avatar, item.avatar, DisplayOptions.builder()
            .placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build())
        holder.nameText.text = item.username
        // A null gift name or time text becomes an empty string, while gift_num goes into the
        // format as it is.
        holder.valueText.text = getString(R.string.dating_gift_value, item.gift_name ?: "", item.gift_num, item.time_desc ?: "")
    }

    override fun userId(item: DatingGiftEntity): String? = item.user_id
}
