/*
 * Shows one paged list of asset records, chosen by the type extra, and loads the next page when
 * the user scrolls to the bottom. init builds the adapter and binds footer to it. showList then
 * builds the screen and asks for page 1. loadData requests the page held in page. First-page
 * results replace the rows and later pages are appended, and onPage decides from the row count
 * whether another page exists. PageCallback sends failures either to the full-page failed view or
 * to the footer. footer must be assigned before showList runs, because showList calls loadData,
 * which uses footer at once.
 */
package com.pelmevex.app107059.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.entity.my.MyAssetBalanceEntity;
import com.pelmevex.app107059.fragment.adapter.MyAssetBalanceAdapter;

import java.util.function.IntConsumer;

import api.WalletApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * 资产明细：type 0 余额、1 奖励金、2 金币(名称 gold_name)的收支记录，滑到底加载下一页
 */
public class MyAssetDetailActivity extends BaseActivity {

    public MyAssetBalanceAdapter adapter;
    public int type;
    /**
     * One-based page to request; the scroll listener increments it before loading, while a retry
     * reloads the same page.
     */
    public int page = 1;
    /**
     * Stays false until a page returns at least 10 rows. It is cleared before the next page is
     * requested, so further scroll-state changes at the bottom do not start a second request while
     * one is pending.
     */
    public boolean hasMore;
    /** 列表底部状态：1103 加载中、1104 加载更多、1105 没有更多、1106 失败(点击重试) */
    public IntConsumer footer;

    /**
     * type is used as an index into the three titles in init, so it must be 0, 1 or 2.
     */
    public static void navToActivity(Context context, int type, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("gold_name", goldName);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        adapter = new MyAssetBalanceAdapter(this, retryHandler());
        // Bound here, before showList, because showList calls loadData, which immediately calls
        // footer.accept(1103).
        footer = adapter::setFooterState;
        String[] titles = {"余额明细", "奖励金明细", getIntent().getStringExtra("gold_name") + "明细"};
        showList(titles[type], adapter);
    }

    /** 标题栏和列表，并请求第一页 */
    public final void showList(String title, RecyclerView.Adapter<?> listAdapter) {
        setContentView(R.layout.activity_my_asset_detail);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // canScrollVertically(1) is false once the list cannot move further down. For
                // example, page 1 returns 10 rows, so hasMore is true; reaching the bottom clears
                // hasMore, sets page to 2 and loads it.
                if (hasMore && !view.canScrollVertically(1)) {
                    hasMore = false;
                    page++;
                    loadData();
                }
            }
        });
        // The full-page loading view is shown only for this first request; onPage dismisses it.
        mLoadingView.showLoading();
        loadData();
    }

    /** 底部"加载失败"点击时发1103：重新请求这一页 */
    public final Handler retryHandler() {
        // Any message posted to this main-thread handler reloads the current page, whatever its
        // what value; returning true marks the message handled.
        return new Handler(Looper.getMainLooper(), msg -> {
            loadData();
            return true;
        });
    }

    public void loadData() {
        footer.accept(1103);
        ApiClient.getInstance().create(WalletApi.class).getAssetDetail(type, page).enqueue(new PageCallback<MyAssetBalanceEntity>() {
            @Override
            public void onSuc(MyAssetBalanceEntity entity) {
                // Page 1 replaces the adapter's rows, so a reload of page 1 does not duplicate
                // them; later pages are appended.
                if (page == 1) {
                    adapter.setData(entity.getData());
                } else {
                    adapter.addData(entity.getData());
                }
                onPage(entity.getData().size());
            }
        });
    }

    /** 一页已显示：不足一页(10条)即已到底 */
    public final void onPage(int count) {
        mLoadingView.dismissLoadingView();
        // Assumes a page size of 10. With 10 rows, hasMore becomes true and the footer shows 1104;
        // with 7 rows it becomes false and the footer shows 1105.
        hasMore = count >= 10;
        footer.accept(hasMore ? 1104 : 1105);
    }

    /** 一页的请求：第一页失败时整页显示失败(点击重试)，之后的页在底部显示 */
    public abstract class PageCallback<E> extends ApiCallback<E> {
        @Override
        public void onFail(Call<E> call, Throwable t, int httpCode) {
            failed(httpCode);
        }

        @Override
        public void onOtherRet(E entity, int ret) {
            failed(ret);
        }

        @Override
        public void onAfter() {
        }

        private void failed(int code) {
            // A page-1 failure swaps in the failed view, and tapping it reloads. A later page
            // leaves hasMore false, so scrolling does not retry; only the footer's 1106 state
            // leads to a retry through retryHandler.
            if (page == 1) {
                mLoadingView.showFailed(code);
                mLoadingView.setOnFailedClickListener(v -> loadData());
            } else {
                footer.accept(1106);
            }
        }
    }
}
