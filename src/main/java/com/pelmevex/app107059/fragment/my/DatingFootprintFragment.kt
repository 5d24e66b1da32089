/*
 * Shows a paged list of visit records of one kind, chosen by the "type" argument and fetched
 * through DatingApi.getVisitorList. onViewCreated reads the type, wires the adapter to a
 * main-thread handler and loads page 1. The adapter's footer then posts messages to that handler
 * to ask for more. page holds the last page that loaded, so a request goes for the page after it,
 * and the loading flag keeps a second request from starting while one is out. A failed first page
 * shows a tappable state text, and a failed later page shows only in the footer.
 */
package com.pelmevex.app107059.fragment.my

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.DatingApi
import callback.ApiCallback
import com.pelmevex.app107059.R
import com.pelmevex.app107059.entity.MeetRecordListEntity
import com.pelmevex.app107059.fragment.adapter.DatingFootprintAdapter
import com.qianfanyun.base.entity.BaseEntity
import network.ApiClient
import retrofit2.Call

/**
 * Footprints of the "type" argument (0 whom I looked at, 1 who looked at me), a page at a time:
 * the adapter's footer asks for the next page (1104) or the failed one again (1106).
 */
class DatingFootprintFragment : Fragment() {
    private var type = 0
    private var page = 1
    private var loading = false
    private lateinit var adapter: DatingFootprintAdapter
    private lateinit var stateText: TextView
    /**
     * Both codes call load(page + 1). page moves only on success, so this is the next page after a
     * success and the same page after a failure: with page 2 loaded and page 3 failed, it asks for
     * 3 again.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        if ((it.what == 1104 || it.what == 1106) && !loading) {
            adapter.updateFooterState(1103)
            load(page + 1)
        }
        true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dating_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument bundle or key gives type 0.
        type = arguments?.getInt("type") ?: 0
        adapter = DatingFootprintAdapter(requireContext(), type, handler)
        stateText = view.findViewById(R.id.tv_state)
        // Tapping the state text starts over from page 1, as after a failed or empty first load.
        stateText.setOnClickListener { load(1) }
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        load(1)
    }

    private fun load(next: Int) {
        loading = true
        ApiClient.getInstance().create(DatingApi::class.java).getVisitorList(type, next)
            .enqueue(object : ApiCallback<BaseEntity<List<MeetRecordListEntity>>>() {
                override fun onSuc(response: BaseEntity<List<MeetRecordListEntity>>) {
                    // A null data list counts as an empty page.
                    val list = response.data.orEmpty().toMutableList()
                    page = next
                    if (next == 1) {
                        adapter.setData(list)
                        // A non-empty first page hides the state text through the 0 case of
                        // showState.
                        showState(if (list.isEmpty()) R.string.dating_list_empty else 0)
                    } else {
                        adapter.addData(list)
                    }
                    // The footer is set only when the adapter reports items: 1105 after an empty
                    // page, 1104 after any other.
                    if (adapter.itemCount > 0) {
                        adapter.updateFooterState(if (list.isEmpty()) 1105 else 1104)
                    }
                }

                override fun onFail(call: Call<BaseEntity<List<MeetRecordListEntity>>>, t: Throwable, httpCode: Int) {
                    failed(next)
                }

                override fun onOtherRet(response: BaseEntity<List<MeetRecordListEntity>>, ret: Int) {
                    failed(next)
                }

                override fun onAfter() {
                    // Clearing the flag here lets the handler accept the next footer message.
                    loading = false
                }
            })
    }

    private fun failed(next: Int) {
        if (next == 1) {
            showState(R.string.dating_list_failed)
        } else {
            adapter.updateFooterState(1106)
        }
    }

    /**
     * 0 means no message: the text is hidden and its content left as it was.
     */
    private fun showState(textRes: Int) {
        stateText.visibility = if (textRes == 0) View.GONE else View.VISIBLE
        if (textRes != 0) {
            stateText.setText(textRes)
        }
    }
}
