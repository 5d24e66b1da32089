/*
 * Shows blacklisted dating users as rows, followed by one footer row whose look follows
 * footerState. setData replaces the rows and addData appends to them. The rows list and
 * footerState are shared by the binding code and by the network callback inside remove. A removal
 * first asks the server to unblock the user and drops the row locally only after the server
 * reports success. While the list is empty, the adapter shows nothing, not even the footer.
 */
package com.pelmevex.app107059.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import api.MeetBlackListApi
import callback.ApiCallback
import com.pelmevex.app107059.R
import com.pelmevex.app107059.entity.home.DatingHomeHeaderEntity
import com.qianfanyun.base.entity.BaseEntity
import image.DisplayOptions
import image.ImageLoader
import network.ApiClient
import retrofit2.Call

/**
 * Rows of the dating blacklist with a footer (1103 loading, 1104 load more, 1105 no more). Tapping
 * "load more" calls loadMore; removing a user calls loadMoreAction(true) once the list is empty.
 */
class MeetBlackListAdapter(
    private val context: Context,
    private val loadMore: () -> Unit,
    private val loadMoreAction: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only this adapter adds to or removes from this list; the footer is not stored in it.
     */
    private val rows = ArrayList<DatingHomeHeaderEntity>()
    /**
     * Starts at 1104, so the first footer drawn shows the load-more button.
     */
    private var footerState = 1104

    /**
     * A null list just clears the rows, which makes getItemCount 0 and hides the footer as well.
     */
    fun setData(list: List<DatingHomeHeaderEntity>?) {
        rows.clear()
        list?.let { rows.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * The new rows take the positions where the footer was. For example, with 10 rows and 5 added,
     * positions 10 to 14 are inserted and the footer moves from 10 to 15.
     */
    fun addData(list: List<DatingHomeHeaderEntity>) {
        val start = rows.size
        rows.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * The footer always sits at position rows.size. With no rows it is not part of the list, so
     * there is nothing to refresh.
     */
    fun setFooterState(state: Int) {
        footerState = state
        if (rows.isNotEmpty()) {
            notifyItemChanged(rows.size)
        }
    }

    // the footer row follows the rows only when there are any
    override fun getItemCount(): Int = if (rows.isEmpty()) 0 else rows.size + 1

    /**
     * With 3 rows, positions 0 to 2 are type 0 and position 3 is the footer, type 1.
     */
    override fun getItemViewType(position: Int): Int = if (position == rows.size) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == 1) FooterHolder(inflater.inflate(R.layout.item_footer, parent, false))
        else ItemHolder(inflater.inflate(R.layout.item_meet_blacklist, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterHolder) {
            // Each of the three known states shows exactly one view. Any other value hides all
            // three.
            holder.progress.visibility = if (footerState == 1103) View.VISIBLE else View.GONE
            holder.loadMore.visibility = if (footerState == 1104) View.VISIBLE else View.GONE
            holder.noMore.visibility = if (footerState == 1105) View.VISIBLE else View.GONE
            // Switching to 1103 before calling loadMore hides the button and shows the spinner, so
            // a second tap cannot start the same load again.
            holder.loadMore.setOnClickListener {
                footerState = 1103
                notifyItemChanged(rows.size)
                loadMore()
            }
            return
        }
        // Here position is always below rows.size, because the footer position was handled above.
        val item = rows[position]
        holder as ItemHolder
        ImageLoader.loadImage(holder.avatar, item.avatar, DisplayOptions.builder()
            .placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build())
        holder.name.text = item.username
        // The listener keeps the item itself rather than its position, because positions can shift
        // before the server replies.
        holder.remove.setOnClickListener { remove(item) }
    }

    private fun remove(item: DatingHomeHeaderEntity) {
        ApiClient.getInstance().create(MeetBlackListApi::class.java).removeMeetBlack(item.user_id)
            .enqueue(object : ApiCallback<BaseEntity<Void>>() {
                override fun onSuc(response: BaseEntity<Void>) {
                    // The item is looked up again because the list may have changed while the
                    // request was pending. If setData replaced it, indexOf returns -1 and nothing
                    // is removed.
                    val index = rows.indexOf(item)
                    if (index >= 0) {
                        rows.removeAt(index)
                        notifyDataSetChanged()
                    }
                    // This receives true only when the list is now empty. It is called even when
                    // the item was no longer in the list.
                    loadMoreAction(rows.isEmpty())
                }

                override fun onFail(call: Call<BaseEntity<Void>>, t: Throwable, httpCode: Int) {
                    Toast.makeText(context, R.string.meet_black_remove_failed, Toast.LENGTH_SHORT).show()
                }

                override fun onOtherRet(response: BaseEntity<Void>, ret: Int) {
                    // A null server text shows an empty toast.
                    Toast.makeText(context, response.text ?: "", Toast.LENGTH_SHORT).show()
                }

                override fun onAfter() {
                }
            })
    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById(R.id.iv_avatar_meet_black)
        val name: TextView = itemView.findViewById(R.id.tv_name_meet_black)
        val remove: TextView = itemView.findViewById(R.id.tv_remove_meet_black)
    }

    class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val progress: ProgressBar = itemView.findViewById(R.id.pro_footer)
        val loadMore: TextView = itemView.findViewById(R.id.tv_footer_loadmore)
        val noMore: TextView = itemView.findViewById(R.id.tv_footer_nomore)
    }
}
