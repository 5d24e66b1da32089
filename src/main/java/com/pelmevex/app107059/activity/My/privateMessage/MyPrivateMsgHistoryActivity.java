/*
 * Shows the message history of one private-letter thread, chosen by the plid extra, as a paged
 * RecyclerView with pull to refresh and a button that opens ChatActivity. init calls
 * clearCurrentActivity, which sets the layout, binds the views, reads the intent extras and sets
 * up the listeners and adapter. It then loads page 1 through loadMessages. Each reply clears the
 * adapter on page 1 and appends to it otherwise. The noMoreData flag is shared by the scroll
 * listener and the callback, and blocks scroll loads both while a request is pending and after a
 * short page.
 */
package com.pelmevex.app107059.activity.My.privateMessage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Chat.ChatActivity;
import com.pelmevex.app107059.activity.adapter.PrivateMsgHistoryAdapter;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.entity.my.RequestPrivateMsgContentEntity;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.loader.MessageRequest;
import com.wangjing.utilslibrary.LogUtil;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

public class MyPrivateMsgHistoryActivity extends BaseActivity {

    /**
     * Message.what value that the handler treats as a request to reload the current page.
     */
    public static final int TRYAGAIN = 0x001;
    /**
     * Intent extra keys; the activity also reads the literal keys plid and icon.
     */
    public static final String TOU_ID       = "touid";
    public static final String USERNAME     = "username";
    @BindView(R.id.rl_finish) RelativeLayout rl_finish;
    @BindView(R.id.msg_history_recyclerView) RecyclerView recyclerView;
    @BindView(R.id.msg_history_title)TextView msg_history_title;
    @BindView(R.id.msg_history_swiperefreshlayout)SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.msg_history_btn_tochat)Button msg_history_btn_tochat;
    private MessageRequest<RequestPrivateMsgContentEntity> pageLoader;
    /**
     * Filled from the intent extras in clearCurrentActivity; each falls back to an empty string
     * when its key is absent.
     */
    private String userId = null;
    private String headIcon = null;
    private String userName = null;
    private String privateLetterId = null;
    private PrivateMsgHistoryAdapter adapter;
    /**
     * One-based page number; refresh resets it to 1 and the scroll listener raises it.
     */
    private int page = 1;
    /**
     * Raised before each scroll load and cleared only when a reply brings a full page of 10 rows,
     * so it also stops a second scroll load from starting while one is pending.
     */
    private boolean noMoreData = false;
    private LinearLayoutManager layoutManager;
    /**
     * Handed to the adapter when it is built; the activity itself neither reads nor writes it.
     */
    private List<RequestPrivateMsgContentEntity.PrivateMsgContentEntity> messages = new ArrayList<>();

    /**
     * Passed to the adapter; a TRYAGAIN message reloads the current page.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TRYAGAIN){
                loadMessages(page);
            }
        }
    };
    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout, bindings and extras must be ready before the first request, which parses
        // privateLetterId.
        clearCurrentActivity();
        loadMessages(page);
    }

    @Override
    protected void initLayout() {
    }
    private void loadMessages(final int pageIndex){
        // privateLetterId must hold a decimal integer; otherwise Integer.parseInt throws
        // NumberFormatException before any request is made.
        pageLoader.getPrivateMsgContent(pageIndex, Integer.parseInt(privateLetterId), new ResultCallback(){
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Ends the pull spinner once the request finishes.
                swiperefreshlayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(Object response) {
                handleEntity((RequestPrivateMsgContentEntity) response);
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                // A failure marks the footer as error; only page 1 also shows the full-screen
                // failure view, since later pages already have rows on screen.
                adapter.setFooterState(3);
                if(pageIndex == 1){
                    loadingView.showFailed(errorCode);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry uses the page field, which equals pageIndex unless a
                            // refresh or scroll load has changed it since.
                            loadMessages(page);
                        }
                    });
                }
            }
            public void handleEntity(RequestPrivateMsgContentEntity entity) {
                super.onSuccess(entity);
                // Any exception while applying the reply is printed, and the list stays as it was.
                try {
                    loadingView.dismissLoadingView();
                    if (entity.getRet() == 0) {
                        int size = entity.getData().size();
                        // Page 1 replaces the list, so a refresh does not append rows already
                        // shown.
                        if (pageIndex == 1) {
                            adapter.clear();
                            if (size == 0) {
                                loadingView.showEmpty();
                            }
                        }
                        // The current item count is passed as the insert position, placing new
                        // rows after those already shown.
                        adapter.addData(entity.getData(), adapter.getItemCount());
                        updateFooter(entity.getData().size());
                        // Example: a reply of 10 rows sets footer 1 and clears noMoreData, so the
                        // next scroll stop loads page 2; 4 rows set footer 2 and stop scroll
                        // loads.
                        if (size < 10){
                            noMoreData = true;
                        }else {
                            noMoreData = false;
                        }
                    } else {
                        // A non-zero ret is handled like a transport error, and ret becomes the
                        // code shown by the failure view.
                        adapter.setFooterState(3);
                        if (pageIndex == 1) {
                            loadingView.showFailed(entity.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadMessages(page);
                                }
                            });
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        });
    }

    // Footer states: 1 more may follow, 2 no more data, 3 error
    private void updateFooter(int listSize){
        // Pages hold up to 10 rows here, so a shorter page is taken as the last one.
        if(listSize >= 10){
            adapter.setFooterState(1);
        }else if(listSize >= 0 && listSize < 10){
            adapter.setFooterState(2);
        }
    }
    private void clearCurrentActivity()
    {
        setContentView(R.layout.activity_my_private_msg_history);
        setSlidrCanBack();
        ButterKnife.bind(this);
        // getExtras() must return a Bundle, so this activity has to be started with extras.
        userId = getIntent().getExtras().getString(TOU_ID, "");
        userName = getIntent().getExtras().getString(USERNAME, "");
        privateLetterId = getIntent().getExtras().getString("plid", "");
        headIcon = getIntent().getExtras().getString("icon", "");
        msg_history_title.setText(userName);
        pageLoader = new MessageRequest<>();
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadMessages(page);
            }
        });

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // If the layout manager throws, the error is printed and lastVisiblePosition keeps
                // its previous value.
                try {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads only when scrolling stops with the last item visible, meaning the position
                // recorded in onScrolled plus one equals the item count.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount() && !noMoreData) {
                    // Set before the request so later scroll stops do nothing until the reply
                    // clears it.
                    noMoreData = true;
                    page++;
                    loadMessages(page);
                    LogUtil.d("onScrollStateChanged==》", "到底啦");
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        msg_history_btn_tochat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens a chat with the same user, passing the uid, name and icon read from this
                // activity's extras.
                Intent intent = new Intent(MyPrivateMsgHistoryActivity.this, ChatActivity.class);
                intent.putExtra("uid", userId + "");
                intent.putExtra("nickname", userName +"");
                intent.putExtra("headimagename", headIcon + "");
                startActivity(intent);
            }
        });
        adapter = new PrivateMsgHistoryAdapter(context, messages, handler);
        recyclerView.setAdapter(adapter);

     }

    @Override
    public void onBackPressed() {
      // Back closes the activity directly.
      finish();
    }
}
