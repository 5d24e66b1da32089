/*
 * Adds one extra request to the shared row list. When the view is created, it asks once for the
 * viewer's own popularity entry and hands the result to a listener, while the base class pages
 * through the ranking. Rows show the server's rank when it has one.
 */
package com.pelmevex.app107059.fragment

import android.os.Bundle
import android.view.View
import api.DatingApi
import callback.ApiCallback
import com.pelmevex.app107059.R
import com.pelmevex.app107059.entity.UserSend
import com.qianfanyun.base.entity.BaseEntity
import image.DisplayOptions
import image.ImageLoader
import network.ApiClient
import retrofit2.Call

/**
 * The gift popularity ranking of the "uid" argument ("type" 0 this week, 1 in total); the viewer's
 * own place in it goes to the user send listener (null when it can't be had).
 */
class DatingGiftPopularityFragment : DatingRowListFragment<UserSend>() {
    /**
     * Set this before the view is created, or the one-shot result is dropped, because each
     * callback only invokes a listener that is already in place.
     */
    private var onUserSend: ((UserSend?) -> Unit)? = null

    fun setOnUserSendListener(listener: (UserSend?) -> Unit) {
        onUserSend = listener
    }

    private fun api() = ApiClient.getInstance().create(DatingApi::class.java)

    private fun uid() = arguments?.getString("uid") ?: "0"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super must run first because it reads "type" from the arguments, and the summary request
        // below uses that value; if the request ran earlier, type would still be 0.
        super.onViewCreated(view, savedInstanceState)
        api().getMyGiftPopularity(uid(), type).enqueue(object : ApiCallback<BaseEntity<UserSend>>() {
            override fun onSuc(response: BaseEntity<UserSend>) {
                onUserSend?.invoke(response.data)
            }

            override fun onFail(call: Call<BaseEntity<UserSend>>, t: Throwable, httpCode: Int) {
                onUserSend?.invoke(null)
            }

            override fun onOtherRet(response: BaseEntity<UserSend>, ret: Int) {
                onUserSend?.invoke(null)
            }

            override fun onAfter() {
            }
        })
    }

    override fun request(page: Int): Call<BaseEntity<List<UserSend>>> = api().getGiftPopularity(uid(), type, page)

    override fun bind(holder: RowHolder, item: UserSend, position: Int) {
        // Falls back to position plus one when rank is null; for example, row index 4 shows 5.
        holder.rankText.text = item.rank ?: (position + 1).toString()
        ImageLoader.loadImage(holder.avatar, item.avatar, DisplayOptions.builder()
            .placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build())
        holder.nameText.text = item.username
        holder.valueText.text = getString(R.string.dating_popularity_value, item.popularity ?: "0")
    }

    override fun userId(item: UserSend): String? = item.user_id
}
