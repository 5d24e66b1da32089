/*
 * Shows the module-based feed for one tag, loaded page by page from TagService.getTagDetail using
 * the tag id and type taken from the launching intent. init sets up the RecyclerView with a
 * VirtualLayoutManager and a TagDetailAdapter, then starts the first load. Pull-to-refresh resets
 * page to 1, scrolling near the end increments it, and clicks on the failed view or a footer call
 * getData again. The fields loading, hasMore and page are shared between the scroll callback and
 * the response callbacks: a page-1 response replaces the list and any later page appends to it.
 */
package com.pelmevex.app107059.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.adapter.TagDetailAdapter;
import com.pelmevex.app107059.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;

import callback.ApiCallback;

import api.TagService;

import preload.MoreLoaderCallback;

import retrofit2.Call;

import network.ApiClient;

public class TagDetailActivity extends BaseActivity {
    @BindView(R.id.back_tag_detail)
    ImageView backIv;
    @BindView(R.id.title_tag_detail)
    TextView titleTv;
    @BindView(R.id.share_tag_detail)
    ImageView shareIv;
    @BindView(R.id.rv_tag_detail)
    RecyclerView rv;
    @BindView(R.id.sw_tag_detail)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set in onLoadMore and cleared in onAfter; the more-loader reads it through isLoading, so no
     * second page request starts while one is still pending.
     */
    public boolean loading = false;
    /**
     * Stays true after a response that has module data; it becomes false after an empty response
     * or a failed page past the first, which stops scroll-triggered loads.
     */
    public boolean hasMore = true;
    /**
     * One-based page number sent to getTagDetail; the value 1 selects the branch in onSuc that
     * clears the adapter before adding items.
     */
    public int page = 1;
    public TagDetailAdapter adapter;
    public VirtualLayoutManager layoutManager;
    public String tagId;
    public String type;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tag_detail);
        ButterKnife.bind(this);
        setSlideBack();
        try {
            tagId = getIntent().getStringExtra("tag_id");
            type = getIntent().getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        layoutManager = new VirtualLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        // The adapter takes the layout manager and the view pool, so both must exist first; the
        // divider on the next line is built from the adapter's sub-adapters.
        adapter = new TagDetailAdapter(this, rv.getRecycledViewPool(), layoutManager);
        rv.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        rv.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Full-screen loading state shown until onSuc dismisses it or a failure on page 1 swaps it
        // for the failed view.
        mLoadingView.showLoading(true);

        getData();

        // The failed view only appears when page is 1, so this retry reloads the first page.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(true);
                getData();
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page before the request makes the response clear the old items instead
                // of appending a duplicate first page.
                page = 1;
                getData();
            }
        });
        rv.addOnScrollListener(new RecyclerViewMoreLoader(new MoreLoaderCallback() {
            @Override
            public int getPreloadOffset() {
                return 4;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return true;
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                // The flag is raised before page++ and the request, so repeated scroll events are
                // ignored until onAfter lowers it.
                loading = true;
                adapter.setFooterState(1103);
                page++;
                getData();
            }
        }));
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int state) {
                // Only state 1106, which the failure callbacks set for pages after the first,
                // triggers a retry; page was already incremented in onLoadMore, so the same page
                // is requested again.
                if (state == 1106) {
                    getData();
                }
            }
        });
    }

    public final void getData() {
        ApiClient.getInstance().create(TagService.class).getTagDetail(tagId, page, type).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                // hasModuleData decides whether more pages exist: if page 3 comes back with no
                // modules, hasMore turns false and the footer gets state 1105, so scrolling stops
                // loading.
                if (data.getData().hasModuleData()) {
                    adapter.setFooterState(1104);
                    hasMore = true;
                } else {
                    hasMore = false;
                    adapter.setFooterState(1105);
                }
                // On page 1 an empty result also shows the empty view, and the existing items are
                // cleared before addData so a refresh does not stack onto old content.
                if (page == 1) {
                    if (!data.getData().hasModuleData()) {
                        mLoadingView.showEmpty(true);
                    }
                    adapter.cleanDataWithNotify();
                }
                adapter.addData(data.getData());
                // The title changes only when a response carries a non-empty tag name, so a
                // response without a name keeps the previous title.
                if(!TextUtils.isEmpty(data.getData().getExt().getTag_name())){
                    titleTv.setText(""+data.getData().getExt().getTag_name());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                // A first-page failure replaces the screen with the failed view and its code; on
                // later pages the loaded items stay and the footer becomes a tap-to-retry.
                if (page == 1) {
                    mLoadingView.showFailed(true, ret);
                } else {
                    hasMore = false;
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {
                if (page == 1) {
                    mLoadingView.showFailed(true, errorType);
                } else {
                    hasMore = false;
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onAfter() {
                // Runs in every response path; the null check matters because unbind in the view
                // binding sets swipeRefreshLayout to null.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                loading = false;
            }
        });
    }

    @Override
    public void setAppTheme() {

    }
}
