/*
 * Subclasses supply three things: the call for a page, how an item fills a row, and the user id a
 * tap carries. The base class owns the paging state, the row list and the adapter. Scrolling
 * starts a load only when none is running, and each successful page replaces the rows when it is
 * page 1 and appends to them otherwise.
 */
package com.pelmevex.app107059.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ApiCallback
import com.pelmevex.app107059.R
import com.pelmevex.app107059.activity.DatingHomeActivity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call

/**
 * A dating list of user rows (rank, avatar, name, a value) for the "type" argument. Pages load
 * while the list is scrolled to its end; an empty or failed first page shows its text, which
 * retries when tapped. A row opens the user's dating page.
 */
abstract class DatingRowListFragment<T> : Fragment() {
    /**
     * Subclasses read this in request. It is set in onViewCreated, so it is 0 until then.
     */
    protected var type = 0
    /**
     * The last page that loaded successfully; scrolling asks for page + 1.
     */
    private var page = 1
    private var loading = false
    /**
     * Turns false after any page returns no items, which stops further scroll loads until page 1
     * loads again with items.
     */
    private var hasMore = true
    private val rows = ArrayList<T>()
    /**
     * Declared lateinit and assigned in onViewCreated before any load starts, so showState can use
     * it.
     */
    private lateinit var stateText: TextView
    private val adapter = RowAdapter()

    /** The request of one page. */
    abstract fun request(page: Int): Call<BaseEntity<List<T>>>

    /** Fills a row from its item. */
    abstract fun bind(holder: RowHolder, item: T, position: Int)

    /**
     * The id sent as the "user_id" extra when a row is tapped; a null id is passed on unchanged.
     */
    abstract fun userId(item: T): String?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dating_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        type = arguments?.getInt("type") ?: 0
        stateText = view.findViewById(R.id.tv_state)
        stateText.setOnClickListener { load(1) }
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Loads the next page only when scrolling has stopped, the list cannot scroll
                // further down, more pages are expected and no load is running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && hasMore && !loading) {
                    load(page + 1)
                }
            }
        })
        load(1)
    }

    private fun load(next: Int) {
        // Set before the call is queued, so a scroll that stops in the meantime does not queue the
        // same page twice; onAfter clears it.
        loading = true
        request(next).enqueue(object : ApiCallback<BaseEntity<List<T>>>() {
            override fun onSuc(response: BaseEntity<List<T>>) {
                val list = response.data.orEmpty()
                page = next
                // Page 1 replaces the rows, whether it is the first load or a retry from the state
                // text; later pages append.
                if (next == 1) {
                    rows.clear()
                }
                // An empty page ends paging. For example, if page 3 comes back empty, pages 1 and
                // 2 stay shown and hasMore becomes false.
                hasMore = list.isNotEmpty()
                rows.addAll(list)
                adapter.notifyDataSetChanged()
                // The empty text shows only when no rows are left at all; any rows hide the state
                // text.
                showState(if (rows.isEmpty()) R.string.dating_list_empty else 0)
            }

            override fun onFail(call: Call<BaseEntity<List<T>>>, t: Throwable, httpCode: Int) {
                failed(next)
            }

            override fun onOtherRet(response: BaseEntity<List<T>>, ret: Int) {
                failed(next)
            }

            override fun onAfter() {
                loading = false
            }
        })
    }

    // a failed later page keeps the rows shown; it is asked again on the next scroll
    private fun failed(next: Int) {
        if (next == 1) {
            showState(R.string.dating_list_failed)
        }
    }

    private fun showState(textRes: Int) {
        // 0 means no text: the state view is hidden and its old text is left in place.
        stateText.visibility = if (textRes == 0) View.GONE else View.VISIBLE
        if (textRes != 0) {
            stateText.setText(textRes)
        }
    }

    class RowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rankText: TextView = itemView.findViewById(R.id.tv_rank_dating)
        val avatar: ImageView = itemView.findViewById(R.id.iv_avatar_dating)
        val nameText: TextView = itemView.findViewById(R.id.tv_name_dating)
        val valueText: TextView = itemView.findViewById(R.id.tv_value_dating)
    }

    inner class RowAdapter : RecyclerView.Adapter<RowHolder>() {
        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
            RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_dating_rank, parent, false))

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val item = rows[position]
            bind(holder, item, position)
            holder.itemView.setOnClickListener {
                val intent = Intent(it.context, DatingHomeActivity::class.java)
                intent.putExtra("user_id", userId(item))
                it.context.startActivity(intent)
            }
        }
    }
}
