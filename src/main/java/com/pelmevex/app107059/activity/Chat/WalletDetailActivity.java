/*
 * Shows a paged list of wallet messages with pull-to-refresh and load-more on scroll, and opens a
 * detail URL from a header button. init builds the views, marks one chat conversation read, then
 * calls requestGlobalAd. Every page request goes through requestGlobalAd, whose callback hands the
 * response to showResult; showResult appends rows to WalletDetailAdapter and moves lastId to the
 * last row's id, which is the cursor for the next page. The scroll listener, refresh listener,
 * MessageHandler and request callbacks share canLoadMore, lastId and isFirstLoad. isFirstLoad
 * decides whether a failure shows the full-screen loading view or only changes the list footer.
 */
package com.pelmevex.app107059.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Chat.adapter.WalletDetailAdapter;
import com.pelmevex.app107059.base.BaseActivity;
import image.ImageLoader;
import com.pelmevex.app107059.easemob.EasemobManager;
import com.pelmevex.app107059.entity.chat.WalletEntity;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.loader.ApiClient;
import com.pelmevex.app107059.util.AtInsertUtil;
import com.pelmevex.app107059.util.StringUtils;
import com.pelmevex.app107059.wedgit.dialog.ConfirmDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import okhttp3.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WalletDetailActivity extends BaseActivity {
    @BindView(R.id.rl_finish) RelativeLayout rl_finish;
    @BindView(R.id.rl_clean) RelativeLayout rl_clean;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout) SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.tool_bar) Toolbar toolbar;
    /**
     * Set in init from getLocalClassName; it is passed as the request tag and used to cancel
     * ImageLoader work in onDestroy.
     */
    private static String activityName;
    private LinearLayoutManager layoutManager;
    private ConfirmDialog loadingDialog;
    /**
     * Stays true until the first response with ret 0. Until then, failures show the full-screen
     * failure view with a retry click.
     */
    private boolean isFirstLoad = true;
    /**
     * Footer state and handler message code; when MessageHandler receives it, it asks for the next
     * page again.
     */
    public static final int FootView_GET_DATA_AGAIN = 1103;
    private WalletDetailAdapter adapter;
    /**
     * Paging cursor sent with each request. 0 means the first page, and showResult then replaces
     * the rows instead of appending.
     */
    private int lastId = 0;
    /**
     * Cleared in onBefore and restored in onAfter, so the scroll listener cannot start a second
     * request while one is running.
     */
    private boolean canLoadMore = true;
    private List<WalletEntity.WalletDetailData.WalletMessageData> messages;
    private ApiClient<WalletEntity> dataClient;
    private MessageHandler handler = new MessageHandler(this);
    /**
     * Empty until a successful response stores the server's detail URL; the rl_clean click checks
     * it.
     */
    private String detailUrl = "";
    /**
     * Holds the activity only weakly, so queued messages do not keep a destroyed activity
     * reachable.
     */
    private class MessageHandler extends Handler{
        private WeakReference<WalletDetailActivity> activityRef;
        MessageHandler(WalletDetailActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            WalletDetailActivity activity = activityRef.get();
            // Once the activity is gone or finishing, drops every pending message and ignores this
            // one.
            if (activity == null || activity.isFinishing()) {
                removeCallbacksAndMessages(null);
                return;
            }
            if (message.what == FootView_GET_DATA_AGAIN) {
                requestGlobalAd();
            }
        }
    }
    @OnClick({R.id.rl_finish, R.id.rl_clean})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.rl_clean:
                // Opens the URL only after showResult has stored one; before the first successful
                // load it shows a toast instead.
                if (!StringUtils.isEmpty(detailUrl)){
                    AtInsertUtil.openUrl(context, detailUrl,null);
                }else {
                    Toast.makeText(context,"网络错误",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_detail);
        ButterKnife.bind(this);
        setSlidrCanBack();
        activityName = getLocalClassName();
        messages = new ArrayList<>();
        // The order matters: the bound views must exist before clearCurrentActivity configures
        // them, messages must exist before the adapter wraps it, and dataClient must exist before
        // requestGlobalAd uses it.
        dataClient = new ApiClient<>();
        clearCurrentActivity();
        // Gets the single-chat conversation with this id, creating it if absent (third argument
        // true), and marks all its messages read. The notifier is refreshed next so unread
        // indicators update.
        EMClient.getInstance().chatManager()
                .getConversation("quadalio_gold_pocket", EMConversation.EMConversationType.Chat, true)
                .markAllMessagesAsRead();
        EasemobManager.getInstance().getMessageNotifier().refresh();
        requestGlobalAd();
    }

    @Override
    protected void initLayout() {

    }
    /**
     * Builds the dialog, adapter and list setup. initListener runs last because it attaches
     * listeners to loadingDialog's buttons.
     */
    private void clearCurrentActivity() {
        toolbar.setContentInsetsAbsolute(0, 0);
        loadingDialog = new ConfirmDialog(WalletDetailActivity.this, R.style.DialogTheme);
        adapter = new WalletDetailAdapter(WalletDetailActivity.this, messages, handler);
        layoutManager = new LinearLayoutManager(WalletDetailActivity.this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        swiperefreshlayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
        initListener();


    }
    public void initListener() {
        loadingDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-zero lastId means at least one page has loaded. The dialog is dismissed in
                // either branch.
                if (lastId != 0){
                    confirmClear();
                }else {
                    Toast.makeText(WalletDetailActivity.this,"列表为空",Toast.LENGTH_SHORT).show();
                }
                loadingDialog.dismiss();
            }
        });
        loadingDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting lastId to 0 makes showResult clear the old rows before adding the
                // fresh first page.
                resetPage();
                requestGlobalAd();
            }
        });

        // 为消息列表绑定滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling stops with the last adapter position visible and
                // no request running. Example: with 21 items and last visible position 20, 20 + 1
                // == 21 triggers a request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisiblePosition + 1 == adapter.getItemCount() && canLoadMore) {
                    // 滚动到最后
                    adapter.setFooterState(FootView_GET_DATA_AGAIN);
                    requestGlobalAd();
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Recorded on every scroll event so the idle-state check above has a current
                // value.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
    private void requestGlobalAd() {
        // lastId is sent as a string, so "0" requests the first page.
        dataClient.getWalletDetail("" + lastId, activityName, new ResultCallback<WalletEntity>() {
            @Override
            public void onSuccess(WalletEntity response) {
                super.onSuccess(response);
                showResult(response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                try {
                    canLoadMore = false;
                    if (isFirstLoad) {
                        loadingView.showLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                try {
                    canLoadMore = true;
                    // The view can already be unbound when a late callback arrives, hence the null
                    // check.
                    if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e, int errCode) {
                // On a first-load error, the failure view's click retries with the same lastId.
                // Later errors only set the footer to 1106.
                if (isFirstLoad) {
                    loadingView.showFailed(errCode);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestGlobalAd();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }
        });
    }
    private void showResult(WalletEntity data) {
        try {
            // A non-zero ret is handled like a transport error, with the same split on
            // isFirstLoad.
            if (data.getRet() != 0) {
                if (isFirstLoad) {
                    loadingView.showFailed(data.getRet());
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestGlobalAd();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            } else {
                if (isFirstLoad) {
                    loadingView.dismissLoadingView();
                    isFirstLoad = false;
                }
                // The detail URL is refreshed on every successful page, not only the first.
                detailUrl = data.getData().getDetail_url();
                Log.e("wallet","url" + detailUrl);
                // 是否到头
                if (data.getData().getList().size() == 0) {
                    adapter.setFooterState(1105);
                    if (adapter.getItemCount() == 0) {
                        loadingView.showEmpty(R.mipmap.icon_empty, "文章被打赏，或邀请好友成功，\n都会在这里收到消息哦", true);
                    }else if (adapter.getItemCount() == 1 && adapter.getItemViewType(0) == 1203){
                        loadingView.showEmpty(R.mipmap.icon_empty, "文章被打赏，或邀请好友成功，\n都会在这里收到消息哦", true);
                    }
                } else {
                    // With lastId 0 (first load or refresh), rows are cleared before adding.
                    // Example: a page with ids 30 down to 21 sets lastId to 21, so the next
                    // request sends "21".
                    if (lastId == 0) {
                        adapter.clear();
                        adapter.addItems(data.getData().getList());
                        // 处理lastId
                        lastId = data.getData().getList().get(data.getData().getList().size() - 1).getId();
                    }else {
                        adapter.addItems(data.getData().getList());
                        lastId = data.getData().getList().get(data.getData().getList().size() - 1).getId();
                    }


                    adapter.setFooterState(1104);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels image loads tagged with this activity's name.
        ImageLoader.cancelByTag(activityName);
        layoutManager = null;
        handler = null;
        dataClient = null;
        // Detaching the adapter releases its references to this list.
        recyclerView.setAdapter(null);
    }

    private void resetPage() {
        lastId = 0;
    }

    @Override
    public void onBackPressed() {
        finish();
    }
    private void confirmClear() {
    }
}
