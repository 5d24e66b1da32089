/*
 * Shows a paged message list with pull-to-refresh, loading more at the end of the list, and a
 * clear-all action. init inflates the layout and binds the views, then clearCurrentActivity builds
 * the two MessageRequest objects and the adapter, wires the listeners and makes the first call to
 * requestGlobalAd. Each load asks for category 2 from the shared page offset: zero means replace
 * the list, and any other value means append. The size of each response sets the adapter's footer
 * state. The adapter can post TRYAGAIN to the handler to repeat a load, and the clear dialog sends
 * the adapter's message id to clearMessages.
 */
package com.pelmevex.app107059.activity.My.myforums;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.loader.MessageRequest;
import com.pelmevex.app107059.activity.adapter.ForumMessageAdapter;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.entity.SimpleReplyEntity;
import com.pelmevex.app107059.entity.my.ResultTipMessageEntity;
import com.pelmevex.app107059.wedgit.dialog.ConfirmDialog;
import okhttp3.Request;

/**
 * 描述：话题消息
 */

public class ForumMessageActivity extends BaseActivity {
    @BindView(R.id.rl_clear_msg)
    RelativeLayout rl_clear_msg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    /**
     * Offset sent with each load. It is 0 on the first load and on refresh, and otherwise set from
     * the adapter's item count when scrolling reaches the end.
     */
    int page = 0;
    Context mContext;

    /**
     * messageModel loads the list and clearModel sends the clear request. Both are created in
     * clearCurrentActivity, so requestGlobalAd must not run before init has.
     */
    MessageRequest<ResultTipMessageEntity> messageModel;
    MessageRequest<SimpleReplyEntity> clearModel;
    public static final int TRYAGAIN = 1;
    private boolean firstLoad = true;//是否首次加载
    ForumMessageAdapter adapter;
    /**
     * Handles messages the adapter posts through this handler, which is passed to it; TRYAGAIN
     * repeats the load with the current page. Returning false lets the Handler's own handleMessage
     * see the message as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case TRYAGAIN:
                    //重试
                    requestGlobalAd();
                    break;

            }
            return false;
        }
    });

    /**
     * The layout must be set before ButterKnife.bind, and binding must finish before
     * clearCurrentActivity, which reads the bound views at once.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_message);
        ButterKnife.bind(this);
        setSlidrCanBack();
        mContext = this;
        clearCurrentActivity();
    }

    /**
     * Left empty because all view setup happens in init.
     */
    @Override
    protected void initLayout() {

    }

    private void clearCurrentActivity() {
        messageModel = new MessageRequest<>();
        clearModel = new MessageRequest<>();
        adapter = new ForumMessageAdapter(ForumMessageActivity.this, handler);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at offset 0, so onSuccess clears the adapter before adding rows
                // instead of appending duplicates.
                page = 0;
                requestGlobalAd();
            }
        });

        recyclerView.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Taken from the latest onScrolled call, since onScrollStateChanged gives no position
            // itself.
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more only when scrolling settles with the adapter's last row visible. For
                // example, 11 items and last visible position 10 gives 10 + 1 == 11.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    adapter.setFooterState(1);
                    // The offset is the item count minus one, so 11 rows give page 10.
                    page = adapter.getItemCount() - 1;
                    requestGlobalAd();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        // The first load runs here, after the adapter and the listeners are in place, so its
        // callbacks find them set.
        requestGlobalAd();
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_clear_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearDialog();
            }
        });
    }

    private void requestGlobalAd() {
        // Passes category 2 and page as a decimal string; offset 10 is sent as "10".
        messageModel.requestMessages(2, page + "", new ResultCallback<ResultTipMessageEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // The full-screen loading view appears only for the very first request, so later
                // refreshes and page loads keep the list visible.
                if (firstLoad) {
                    loadingView.showLoading();
                    firstLoad = false;
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Stops the pull-to-refresh spinner once the request finishes.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Request request, Exception e, int id) {
                Toast.makeText(mContext, getResources().getString(R.string.loading_failed), Toast.LENGTH_SHORT).show();
                // Footer state 3 marks the failure. The full failed view with a retry replaces the
                // screen only when page is 0; later pages already have rows to show.
                adapter.setFooterState(3);
                if (page == 0) {
                    loadingView.showFailed(false, id);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestGlobalAd();
                        }
                    });
                }
            }

            @Override
            public void onSuccess(ResultTipMessageEntity response) {
                super.onSuccess(response);
                loadingView.dismissLoadingView();
                final int ret = response.getRet();
                if (ret == 0) {
                    // Row count of this response alone, used below to decide whether another page
                    // may exist.
                    final int local_count = response.getData().size();
                    // A zero offset means a fresh load, so old rows are dropped before the new
                    // ones are added.
                    if (page == 0) {
                        adapter.clear();
                    }
                    adapter.addData(response.getData());
                    updateLoadMoreState(local_count);
                } else {
                    // A non-zero ret counts as a failure: the footer goes to state 3. On the first
                    // page the failed view shows ret as its code, and its retry resets page to 0.
                    adapter.setFooterState(3);
                    if (page == 0) {
                        loadingView.showFailed(false, ret);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                page = 0;
                                requestGlobalAd();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Ten rows count as a full page. 10 or more sets footer state 1 so scrolling can load again,
     * and 0 to 9 sets state 2, so 7 rows give state 2. size() is never negative, so one branch
     * always runs.
     */
    private void updateLoadMoreState(int local_count) {
        if (local_count >= 10) {
            adapter.setFooterState(1);
        } else if (local_count >= 0 && local_count < 10) {
            adapter.setFooterState(2);
        }
    }

    /**
     * Asks before clearing. Touching outside the dialog does not close it, so only the two buttons
     * can.
     */
    private void showClearDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(mContext, R.style.DialogTheme);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showInfo(mContext.getString(R.string.isclear), mContext.getString(R.string.sure), mContext.getString(R.string.cancel));
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // More than one adapter row means there is something to clear, and the request
                // then sends category 2 with the mid of adapter.getMessageItem(). With a single
                // row, a no-messages toast is shown instead.
                if (adapter.getItemCount() - 1 != 0) {
                    clearModel.clearMessages(2, adapter.getMessageItem().getMid(), new ResultCallback<SimpleReplyEntity>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                        }

                        @Override
                        public void onAfter() {
                            super.onAfter();
                        }

                        @Override
                        public void onError(Request request, Exception e, int id) {
                            Toast.makeText(mContext, getResources().getString(R.string.loading_failed), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(SimpleReplyEntity response) {
                            super.onSuccess(response);
                            // The rows are removed locally only when the server answers ret 0. On
                            // an error or another ret, the list stays as it was.
                            if (response.getRet() == 0) {
                                adapter.clear();
                            }
                        }
                    });
                } else {
                    Toast.makeText(mContext, "暂无消息", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Back closes the activity directly without calling super.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
