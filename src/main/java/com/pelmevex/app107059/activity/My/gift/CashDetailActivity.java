/*
 * Lists paged income and expense records for one cash type, read from the cash_type intent extra,
 * under a header with the total and its unit. init binds the views, builds the adapter and layout
 * manager, enqueues the first request and then wires the listeners. Pull-to-refresh and the retry
 * click go back to page 1, and stopping a scroll on the last item loads page + 1. The shared
 * isLoading flag gates paging: it is set before a scroll-triggered request and set again after any
 * response with fewer than 10 items, so paging stops after a short page.
 */
package com.pelmevex.app107059.activity.My.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.My.adapter.CashDetailAdapter;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.gift.GiftCashDetailEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.wangjing.utilslibrary.LogUtil;

import callback.ApiCallback;

import java.util.List;

import api.PublishForumApi;

import config.AppConfig;

import retrofit2.Call;

import network.ApiClient;

/**
 * 积分/余额收支详情
 */
public class CashDetailActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_unit)
    TextView tv_unit;

    public CashDetailAdapter adapter;
    public static final int Type_loading_Progress = 1;//滑动到底部
    public static final int Type_No_More = 2;//没有更多了
    public static final int Type_Request_Failed = 3;//网络异常
    public static final int Type_Load_More = 4;//加载更多
    public LinearLayoutManager layoutManager;
    /**
     * 1-based page sent to getCashDetail; page 1 makes the response replace the header and the
     * list, and any higher page appends.
     */
    public int page = 1;
    /**
     * True while a scroll-triggered request runs or after a short last page; only a response with
     * 10 or more items sets it back to false.
     */
    public boolean isLoading = false;
    /**
     * 1 shows the total in the currency unit string, and any other value uses the configured score
     * unit; it is 0 when the extra is missing.
     */
    public int cashType;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cash_detail);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
        requestCashDetail();

        initListener();
    }

    public final void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets only the page; isLoading is left as it is until the response sets
                // it.
                page = 1;
                requestCashDetail();
            }
        });
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll by onScrolled and read when scrolling stops.
            public int lastVisibleItemPosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Example: with 10 items in the adapter, stopping with position 9 visible matches
                // 9 + 1 == 10 and requests the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItemPosition + 1 == adapter.getItemCount())) {
                    if (!isLoading) {
                        // Set before the request so idle events that arrive while it runs do not
                        // request the same page again.
                        isLoading = true;
                        page = page + 1;
                        requestCashDetail();
                        LogUtil.e("onScrollStateChanged==》", "到底啦");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    public final void initView() {
        adapter = new CashDetailAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

        if (getIntent() != null) {
            // Read before the first request is enqueued, because that request sends cashType.
            cashType = getIntent().getIntExtra("cash_type", 0);
        }

        mLoadingView.showLoading();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {

    }


    public final void requestCashDetail() {
        PublishForumApi publishForumApi = ApiClient.getInstance().create(PublishForumApi.class);
        publishForumApi.getCashDetail(cashType, page).enqueue(new ApiCallback<BaseEntity<GiftCashDetailEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<GiftCashDetailEntity.DataEntity> data) {
                // Stops the swipe spinner whether or not the response carries data.
                srf_refresh.setRefreshing(false);
                try {
                    if (data.getRet() == 0) {
                        if (data.getData() != null) {
                            mLoadingView.dismissLoadingView();
                            GiftCashDetailEntity.DataEntity entity = data.getData();
                            // Only the first page sets the header and replaces the list; an empty
                            // first page shows the empty view instead.
                            if (page == 1) {
                                tv_total_num.setText(entity.getTotal());//总额
                                if (cashType == 1) {//余额
                                    tv_unit.setText(getResources().getString(R.string.rmb_unit));//单位
                                } else {//积分
                                    tv_unit.setText(AppConfig.getInstance().getScoreUnit());
                                }
                                List<GiftCashDetailEntity.DataEntity.CashDetailData> list = entity.getList();
                                if (list != null && list.size() > 0) {
                                    adapter.setData(list);
                                } else {
                                    mLoadingView.showEmpty(true, getResources().getString(R.string.cash_detail_no_data));
                                }
                            } else {
                                List<GiftCashDetailEntity.DataEntity.CashDetailData> list = entity.getList();
                                if (list != null) {
                                    adapter.addData(list);
                                }
                            }
                            // The size of this page sets both the footer and the paging gate: for
                            // example, 10 items give Load More and reopen paging, while 7 give No
                            // More and keep isLoading true.
                            int listSize = data.getData().getList().size();
                            setFooterForCount(listSize);
                            if (listSize < 10) {
                                isLoading = true;
                            } else {
                                isLoading = false;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while applying the response is only printed, and updates made
                    // before it stay on screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<GiftCashDetailEntity.DataEntity>> call, Throwable e, int statusCode) {
                srf_refresh.setRefreshing(false);
                mLoadingView.showFailed(statusCode);
                // Retry from the failed view starts over from page 1, like a pull refresh.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        requestCashDetail();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<GiftCashDetailEntity.DataEntity> data, int ret) {
                srf_refresh.setRefreshing(false);
                // Any result passed to onOtherRet gets the same empty-data message as an empty
                // first page, whatever page was requested.
                mLoadingView.showEmpty(true, getResources().getString(R.string.cash_detail_no_data));
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * 根据返回条数设置列表底部状态
     */
    public final void setFooterForCount(int count) {

        // 10 is the full-page size used here: a count of 10 or more shows Load More, 0 to 9 shows
        // No More, and a negative count leaves the footer unchanged.
        if (count >= 10) {
            adapter.setFooterState(Type_Load_More);
        } else if (count >= 0 && count < 10) {
            adapter.setFooterState(Type_No_More);
        }

    }
}
