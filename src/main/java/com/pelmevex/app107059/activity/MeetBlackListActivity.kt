/*
 * Shows a paged blacklist in a RecyclerView, fetching pages through MeetBlackListApi and handing
 * them to MeetBlackListAdapter. Three paths lead to getData: the first load in init,
 * pull-to-refresh, which resets pageNum to 1, and loading the next page. The next page is
 * requested either by the adapter's loadMore callback or when scrolling stops at the end of the
 * list. The shared fields pageNum, hasMore and requestFinished gate the scroll path, so it
 * requests one page at a time and stops after a short page.
 */
package com.pelmevex.app107059.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app107059.activity.adapter.MeetBlackListAdapter
import com.pelmevex.app107059.databinding.ActivityMeetblacklistBinding
import com.pelmevex.app107059.entity.MeetBlackListEntity
import com.pelmevex.app107059.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity

import callback.ApiCallback

import api.MeetBlackListApi

import retrofit2.Call

import network.ApiClient

/**
 * 功能:黑名单
 */
class MeetBlackListActivity : BaseActivity() {

    private var pageNum = 1                                         // 页码
    /**
     * Set from the size of each response's list and checked before a scroll-triggered load.
     */
    private var hasMore = true
    /**
     * False while a request is in flight and true once onAfter runs, so the scroll listener cannot
     * start a second page load before the first one ends.
     */
    private var requestFinished = false
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mAdapter: MeetBlackListAdapter
    private val binding: ActivityMeetblacklistBinding by binding()

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {

        binding.swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )
        //初始化layoutManager
        mLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.setHasFixedSize(true)
        // The loadMore callback advances the page itself, and loadMoreAction shows the empty view
        // only when it is called with true.
        mAdapter = MeetBlackListAdapter(mContext, loadMore = {
            pageNum++
            getData()
        }, loadMoreAction = {
            if (it) {
                mLoadingView.showEmpty(true)
            }
        })
        binding.recyclerView.adapter = mAdapter

        binding.rlFinish.setOnClickListener {
            finish()
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            pageNum = 1
            getData()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Adding 1 turns the index into a count, so the value equals itemCount exactly
                // when the last item is fully visible. With 10 items and index 9 fully shown, 9 +
                // 1 = 10 matches.
                val lastVisibleItem: Int? = mLayoutManager.findLastCompletelyVisibleItemPosition() + 1
                if (lastVisibleItem == mAdapter.getItemCount() && newState == RecyclerView.SCROLL_STATE_IDLE && requestFinished && hasMore && !mLoadingView.isEmptyShowing()) {
                    // footer state while the next page loads
                    mAdapter.setFooterState(1103)
                    pageNum++
                    getData()
                }
            }
        })
        // The loading view appears before the first fetch and is dismissed in onSuc.
        mLoadingView.showLoading(true)
        getData()
    }

    // 获取黑名单列表
    fun getData() {
        requestFinished = false
        val meetBlackListApi = ApiClient.getInstance().create(MeetBlackListApi::class.java)
        val call = meetBlackListApi.getMeetBlackList(pageNum)
        call?.enqueue(object :
            ApiCallback<BaseEntity<MeetBlackListEntity?>?>() {
            override fun onAfter() {
                requestFinished = true
            }

            override fun onSuc(entity: BaseEntity<MeetBlackListEntity?>?) {
                if (mLoadingView != null && mLoadingView.isShowing()) {
                    mLoadingView.dismissLoadingView()
                }
                if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = false
                // Page 1 replaces the adapter's contents, which is how a refresh drops the old
                // rows; a null or empty first page shows the empty view instead.
                if (pageNum == 1) {
                    if (entity?.getData()?.list != null && (entity.getData()?.list?.size ?: 0) > 0) {
                        mAdapter.setData(entity.getData()?.list)
                    } else {
                        mLoadingView.showEmpty(true)
                    }
                } else {
                    // Later pages are appended only when their list is non-empty, so an empty page
                    // leaves the current rows unchanged.
                    entity?.getData()?.list?.let {
                        if (it.size > 0) {
                            mAdapter.addData(it)
                        }
                    }
                }
                // footer state: more pages (1104) or no more (1105)
                entity?.getData()?.list?.let {
                    // More than 6 items counts as a full page: 7 items keeps hasMore true, while 6
                    // or fewer ends paging. A null list leaves hasMore and the footer unchanged.
                    if (it.size > 6) {
                        hasMore = true
                        mAdapter.setFooterState(1104)
                    } else {
                        hasMore = false
                        mAdapter.setFooterState(1105)
                    }
                }
            }

            // Transport failures and non-success return codes both end in the same failed view.
            override fun onFail(
                call: Call<BaseEntity<MeetBlackListEntity?>?>?,
                throwable: Throwable?,
                code: Int
            ) {
                showFail(code)
            }

            override fun onOtherRet(
                response: BaseEntity<MeetBlackListEntity?>?,
                ret: Int
            ) {
                showFail(ret)
            }
        })
    }

    /**
     * The retry handler refetches with the current pageNum, so a failed later page retries that
     * page, not page 1.
     */
    fun showFail(code: Int) {
        mLoadingView.showFailed(true, code)
        mLoadingView.setOnFailedClickListener { getData() }
    }
}
