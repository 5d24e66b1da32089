/*
 * Shows one forum section: init reads the section id and title from the launching intent and, if
 * the id is empty, shows a toast and finishes. Otherwise it binds the views, then
 * clearCurrentActivity sets up the toolbar, pull-to-refresh, list and buttons, and creates
 * httpRequester and the adapter. Only then does loadForumThreads request the section. Its callback
 * refills the adapter with the forum header, masters and active users on success, or shows a
 * failure view with a retry. Pull-to-refresh and retries call loadForumThreads again, and onAfter
 * stops the refresh spinner.
 */
package com.pelmevex.app107059.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Forum.adapter.ForumDetailAdapter;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.entity.forum.ForumResultEntity;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.loader.CollectRequest;
import com.pelmevex.app107059.util.StringUtils;
import account.UserManager;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述： 论坛的版块详情
 */
public class ForumDetailActivity extends BaseActivity {

    @Override
    protected void initLayout() {

    }

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.forumdetail_imv_publish)
    ImageButton forumdetail_imv_publish;
    @BindView(R.id.forumdetail_recyclerView_tiezi)
    RecyclerView recyclerView;
    private ForumDetailAdapter adapter;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.forumdetail_swiperefreshlayout)
    SwipeRefreshLayout forumdetail_swiperefreshlayout;
    //论坛的id 从上个页面传递过来
    private String forumId = "";
    //论坛的名字 从上个页面传递过来
    private String forumTitle = "";
    /**
     * Starts at 1 and is reset to 1 on pull-to-refresh; it is passed to loadForumThreads as its
     * mode, so 1 selects a full reload.
     */
    private int page = 1;
    private boolean hasMore = false;
    /**
     * Intent extra keys the caller must use for the section id and title; FID is also reused as
     * the key when launching SelectTypeActivity.
     */
    public static final String FID = "fid";
    public static final String TITLE = "title";

    /**
     * mode 1 is a full load, the only case that clears and refills the adapter on success or
     * replaces the screen with the failure view on error; with any other mode a successful
     * response changes nothing.
     */
    private void loadForumThreads(final int mode) {
        httpRequester.requestForumDetail(forumId, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // The cast relies on the request delivering a ForumResultEntity.
                handleResult((ForumResultEntity) o);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                try {
                    // The null check covers the callback running after unbind has cleared the view
                    // fields.
                    if (forumdetail_swiperefreshlayout != null && forumdetail_swiperefreshlayout.isRefreshing()) {
                        forumdetail_swiperefreshlayout.setRefreshing(false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                try {
                    // On a mode-1 error, tapping the failure view shows loading again and reloads
                    // with the current page value.
                    if (mode == 1) {
                        loadingView.showFailed(errorCode);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingView.showLoading();
                                loadForumThreads(page);
                            }
                        });
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }

            // ret 0 means success: for example, ret 0 with mode 1 clears the old rows, then sets
            // the forum, masters and active users from entity.getData().
            public void handleResult(ForumResultEntity entity) {
                super.onSuccess(entity);
                try {
                    loadingView.dismissLoadingView();
                    if (entity.getRet() == 0) {
                        if (mode == 1) {
                            //首次刷新清空数据
                            adapter.clearData();
                            adapter.setForum(entity.getData().getForum());
                            adapter.setMasters(entity.getData().getMaster());
                            adapter.setActiveUsers(entity.getData().getActiveuser());
                        }
                    } else {
                        // Any non-zero ret sets footer state 3 whatever the mode; for mode 1 the
                        // ret value is also passed to the failure view as its error code.
                        adapter.setFooterState(3);
                        if (mode == 1) {
                            loadingView.showFailed(entity.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading();
                                    loadForumThreads(page);
                                }
                            });
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });

    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind can find the views.
        setContentView(R.layout.activity_forumdetail);
        //获取圈子id,进行网络请求
        try {
            // getExtras() returns null when no extras were passed; the catch then leaves both
            // values empty, so the check below finishes the activity.
            forumId = getIntent().getExtras().getString(FID, "");
            forumTitle = getIntent().getExtras().getString(TITLE, "");
        } catch (Exception e) {
            e.printStackTrace();
            forumId = "";
            forumTitle = "";
        }
        // Binding and setup happen only for a non-empty id, so a finished activity never touches
        // its view fields.
        if (!StringUtils.isEmpty(forumId)) {
            ButterKnife.bind(this);
            setSlidrCanBack();
            clearCurrentActivity();
            loadingView.showLoading();
            loadForumThreads(page);

        } else {
            Toast.makeText(context, "fid不能为空", Toast.LENGTH_SHORT).show();
            finish();
        }


    }

    /**
     * Needs bound views, and must run before loadForumThreads, which uses httpRequester; the
     * request callback also uses the adapter created here.
     */
    private void clearCurrentActivity() {
        forumdetail_toolbar.setContentInsetsAbsolute(0, 0);
        //设置标题 通过上个页面传递过来的名字
        forumdetail_tv_forum_name.setText(forumTitle);
        httpRequester = new CollectRequest<ForumResultEntity>();
        //设置刷新时动画的颜色，可以设置4个
        forumdetail_swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Resetting page to 1 makes every pull a mode-1 reload that clears the list before
        // refilling it.
        forumdetail_swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadForumThreads(page);
            }
        });
        recyclerView.setHasFixedSize(true);
        //创建线性布局
        layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        //默认的item动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Refreshed from the layout manager on every scroll event, so it holds the last
            // visible position once scrolling goes idle.
            private int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter
                        .getItemCount() && hasMore) {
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
        forumdetail_imv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //只有用户登录过才能发布，否则跳转登录
                if (UserManager.getInstance().isLogin()) {
                    Intent intent0 = new Intent(context, SelectTypeActivity.class);
                    intent0.putExtra(FID, "" + forumId);
                    intent0.putExtra("fname", "" + forumTitle);
                    context.startActivity(intent0);

                } else {
                    Intent intent1 = new Intent(context, LoginActivity.class);
                    context.startActivity(intent1);
                }
            }
        });
        // The adapter starts with the empty activeUsers and masters lists and a null forumEntity;
        // the request callback fills them later through its setters.
        adapter = new ForumDetailAdapter(this, activeUsers, masters, forumEntity);
        recyclerView.setAdapter(adapter);
    }

    //论坛请求所需要的
    private CollectRequest<ForumResultEntity> httpRequester;
    //论坛的活跃用户 顶部
    private List<ForumResultEntity.ForumThreadEntity.ActiveuserEntity> activeUsers = new ArrayList<>();
    //论坛的嘉宾顶部
    private List<ForumResultEntity.ForumThreadEntity.MasterEntity> masters = new ArrayList<>();
    //论坛的名字顶部
    private ForumResultEntity.ForumThreadEntity.ForumEntity forumEntity;
    //刷新界面
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TRYAGAIN) {
                loadForumThreads(page);
            }
        }
    };

    public static final int TRYAGAIN = 0x01;

    //toolbar标题
    @BindView(R.id.forumdetail_tv_forum_name)
    TextView forumdetail_tv_forum_name;
    @BindView(R.id.forumdetail_toolbar)
    Toolbar forumdetail_toolbar;


    /**
     * Back closes this screen directly with finish().
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
