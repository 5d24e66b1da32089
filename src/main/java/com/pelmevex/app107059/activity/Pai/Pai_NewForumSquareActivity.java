/*
 * Shows a paged feed of pai items in a RecyclerView, with the user's locally stored publish
 * records placed at the top. init or onNewIntent wires the views and click listeners, rebuilds
 * publishFailedList from the local database, and then calls loadPage with the lastPaiId cursor.
 * Each successful page appends its items and moves lastPaiId to the last item's id, so the next
 * scroll to the bottom continues from there. Upload success and failure events from the app bus
 * update publishFailedList and the adapter row at the same position. onResume recounts pending
 * video uploads, and leaving the screen deletes the temporary video once an upload has succeeded.
 */
package com.pelmevex.app107059.activity.Pai;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.loader.ListRequest;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.Pai.adapter.PaiAdapter;
import com.pelmevex.app107059.activity.video.RecordVideoActivity;
import constants.AppConstants;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.event.pai.ItemRemoveEvent;
import com.pelmevex.app107059.event.PaiRefreshEvent;
import com.pelmevex.app107059.event.UploadProgressEvent;
import com.pelmevex.app107059.event.upload.UploadPaiSuccessEvent;
import com.pelmevex.app107059.event.upload.UploadPaiFailedEvent;
import com.pelmevex.app107059.entity.AttachesEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app107059.entity.pai.Pai_NewForumSquareEntity;
import com.pelmevex.app107059.entity.pai.Pai_PublishEntity;
import com.pelmevex.app107059.entity.pai.VideoEntity;
import com.pelmevex.app107059.util.FileDeleteUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.pelmevex.app107059.util.PreferenceUtil;
import com.pelmevex.app107059.util.StringUtils;
import account.UserManager;
import com.pelmevex.app107059.util.ScreenUtil;
import com.pelmevex.app107059.wedgit.MyLinearLayoutManager;
import com.pelmevex.app107059.wedgit.ChooseDialog;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

public class Pai_NewForumSquareActivity extends BaseActivity {


    /**
     * The what value that reloadHandler treats as a request to reload; the handler is passed to
     * PaiAdapter, so the adapter can post it.
     */
    public static final int TRYAGAIN = 1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_pai)
    RelativeLayout rl_pai;
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;
    @BindView(R.id.tv_upload_size)
    TextView tvUploadSize;
    /**
     * Recreated on every clearCurrentActivity call, so each init or onNewIntent starts with a new
     * requester.
     */
    private ListRequest<Pai_NewForumSquareEntity> forumRequester;
    private PaiAdapter adapter;
    private MyLinearLayoutManager layoutManager;

    /**
     * Paging cursor: 0 requests the first page, and after each non-empty page it becomes the id of
     * that page's last item. For example, a page ending with id 812 makes the next scroll load
     * call loadPage(812).
     */
    private int lastPaiId = 0;// 每页中的最后一个pai id
    /**
     * Starts as true so that scrolling cannot trigger a load before the first page arrives. Only a
     * successful, non-empty page sets it back to false.
     */
    private boolean isLoading = true;// 为false时才可加载更多数据


    /**
     * Read in loadPublishFailedList to decide whether local records with state 1, 2 or 3 are shown
     * as state 1 rather than 2.
     */
    private boolean enterAfterPaiPublish = false;//等于true时即从发布成功页面进入时

    /**
     * Keeps publishFailedList from being added to the adapter twice, and stops page 0 from
     * clearing the adapter once the local items are in it. It is reset on pull-to-refresh and on a
     * new intent.
     */
    boolean isUploadItemAdded = false; //检测是否在recycler view 中加过上传缩略图

    /**
     * Re-read from the intent extra "publish_item_sending_index" (default 0) on every
     * loadPublishFailedList call.
     */
    private int publishSendingIndex = 0;//发布中pai的位置

    //下拉刷新flag
    private boolean isRefreshing = false;
    private boolean showPublishEntry = true;
    /**
     * Set true by an upload success event and false by a failure event; deleteTempVideoFiles
     * deletes files only while it is true.
     */
    private boolean hasUploadedVideo = false;

    /**
     * Taken from the "isGoToMain" extra; onBackPressed uses it to choose between finishToMain()
     * and finish().
     */
    private boolean goToMainOnBack = false;

    private InfoFlowPaiEntity tempEntity;

    /**
     * Local publish records converted to feed items, newest database id first. The upload event
     * positions index into this list and into the adapter alike.
     */
    List<InfoFlowPaiEntity> publishFailedList = new ArrayList<>();

    /**
     * Reuses this instance for a new launch. It replaces the adapter through clearCurrentActivity,
     * shows the loading view and requests the first page again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, loadPublishFailedList would still read "publish_item_sending_index"
        // from the intent that first created the activity.
        setIntent(intent);

        // getIntent() now returns the new intent, so this reads this launch's extra.
        enterAfterPaiPublish = getIntent().getBooleanExtra
                ("enter_after_pai_publish", false);

        // Reset so that the page-0 response clears the new adapter and adds the reloaded local
        // items.
        isUploadItemAdded = false;
        tempEntity = new InfoFlowPaiEntity();
        clearCurrentActivity();
        requestGlobalAd();

        loadingView.setLoading(true);

        // Restarts paging from the first page, whatever cursor the previous launch reached.
        lastPaiId = 0;
        loadPage(lastPaiId);
    }

    @Override
    protected void init(Bundle bundle) {
        setContentView(R.layout.activity_pai_newforumsquare);
        ButterKnife.bind(this);
        setSlidrCanBack();
        // Registers with the bus so the onEvent and onEventMainThread methods receive events;
        // onDestroy unregisters.
        MyApplication.getBus().register(this);

        if (getIntent() != null) {

            enterAfterPaiPublish = getIntent().getBooleanExtra
                    ("enter_after_pai_publish", false);

            goToMainOnBack = getIntent().getBooleanExtra("isGoToMain", false);
        }

        showPublishEntry = PreferenceUtil.getInstance().getShowPublishEntry();

        tempEntity = new InfoFlowPaiEntity();
        clearCurrentActivity();
        requestGlobalAd();

        loadingView.setLoading(true);

        // lastPaiId is still 0 here, so this requests the first page.
        loadPage(lastPaiId);
    }

    @Override
    protected void initLayout() {

    }

    //初始化各个控件
    private void clearCurrentActivity() {

        // Removes the toolbar's default content insets, so custom toolbar views start at the
        // edges.
        toolbar.setContentInsetsAbsolute(0, 0);

        forumRequester = new ListRequest<>();

        // 设置下拉进度的颜色
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // 刷新监听
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the local records before the request, so the page-0 response adds the
                // refreshed local list at the top after clearing the adapter.
                isRefreshing = true;
                isUploadItemAdded = false;
                loadPublishFailedList();
                lastPaiId = 0;
                loadPage(lastPaiId);
            }
        });


        layoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll, so it holds the last visible position at the moment
            // scrolling stops.
            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                super.onScrolled(recyclerView, dx, dy);

            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more only when scrolling has stopped, the last adapter item is visible and
                // no load is pending. For example, with 21 items a last visible position of 20
                // gives 20 + 1 == 21, which triggers the load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1 == adapter.getItemCount()
                        && !isLoading) {
                    // Set before the request so that further idle events cannot start duplicate
                    // loads; only a non-empty successful page clears it.
                    isLoading = true;
                    loadPage(lastPaiId);
                    LogUtil.debug("onScrollStateChanged==》", "到底啦");
                }
                super.onScrollStateChanged(recyclerView, newState);

            }


        });

        adapter = new PaiAdapter(this, reloadHandler, getSupportFragmentManager());

        recyclerView.setAdapter(adapter);

        // Keeps publishFailedList in step with rows the adapter removes; an out-of-range position
        // throws and is only printed.
        adapter.setOnItemRemoveListener
                (new PaiAdapter.OnItemRemoveListener() {

                    @Override
                    public void onItemRemove(int position) {
                        try {
                            if (publishFailedList == null || publishFailedList.size() == 0) {
                                return;
                            }
                            publishFailedList.remove(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        // Fills publishFailedList before init or onNewIntent calls loadPage, so the page-0
        // response can put the local items at the top.
        loadPublishFailedList();
    }

    //设置各按钮的点击监听
    private void requestGlobalAd() {
        //按返回键
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pai_NewForumSquareActivity.this.onBackPressed();
            }
        });



        //点击发布按钮
        rl_pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (UserManager.getInstance().isLogin()) {
                    // When checkAuthority returns false, nothing more happens for this click.
                    if (!ScreenUtil.checkAuthority(context, 2)) {
                        return;
                    }
                    // The first button starts video recording after the permission check; the
                    // second opens PaiPublishActivity.
                    final ChooseDialog dialog = new ChooseDialog(Pai_NewForumSquareActivity.this);
                    dialog.setButtonListeners(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startRecordVideo();
                            dialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Pai_NewForumSquareActivity.this, PaiPublishActivity.class);

                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    Intent intent = new Intent(Pai_NewForumSquareActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        //长按发布按钮，直接跳转发布文字内容界面
        rl_pai.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press skips both the dialog and the checkAuthority check, and goes
                // straight to PaiPublishActivity with the two extras below.
                if (UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(context, PaiPublishActivity.class);

                    intent.putExtra("long_click_publish_text", true);
                    intent.putExtra("need_start_photo_select_activity", false);

                    LogUtil.debug("onLongClick_Pai", "longClick pai publish text...");

                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                // Returning true consumes the long click, so the normal click handler does not
                // also run.
                return true;
            }
        });

        // This entry is visible only when updateUploadCount finds at least one pending video.
        rlUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, UploadVideoActivity.class));
            }
        });

    }

    //重新加载
    private Handler reloadHandler = new Handler() {

        // Any other what value is ignored. The reload uses the current lastPaiId, so it retries
        // the next page, not the first.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TRYAGAIN) {
                loadPage(lastPaiId);
            }
        }

    };

    //分页请求数据
    private void loadPage(final int page) {

        // page is an item-id cursor, not a page number, and 0 marks the first load; the callbacks
        // compare against it to treat the first page differently.
        forumRequester.request(page, new ResultCallback() {

            @Override
            public void onSuccess(Object o) {
                Pai_NewForumSquareEntity data = (Pai_NewForumSquareEntity) o;
                super.onSuccess(data);
                try {
                    // A ret of 0 means success; any other value takes the error branch below.
                    if (data.getRet() == 0) {
                        LogUtil.debug("Publish_Pai_Success", "Pai_NewForumSquareActivity===>>>request data successfully...");
                        List<InfoFlowPaiEntity> list = data.getData();
                        final int size = list.size();
                        if (page == 0) {
                            // When isUploadItemAdded is already true, for example because an
                            // upload event added the local items first, the clear is skipped so
                            // those items stay.
                            if (!isUploadItemAdded)
                                adapter.clear();

                            if (!isUploadItemAdded && publishFailedList != null && publishFailedList.size() != 0) {

                                isUploadItemAdded = true;
                                LogUtil.debug("Publish_Pai_Success", "onResponse_success===>>add pai_publishFailed_list success");
                                adapter.addAll(publishFailedList);
                            } else
                                LogUtil.debug("Publish_Pai_Success", "onResponse_success===>>add pai_publishFailed_list fail; isAddUploadItemToAdapter: " + isUploadItemAdded);

                            if (size == 0) {
                                loadingView.setEmpty(true);//显示空白页
                            }
                        }

                        // A non-empty page unlocks scroll loading with footer state 1; an empty
                        // page keeps it locked with footer state 2.
                        if (size > 0) {
                            isLoading = false;
                            adapter.setFooterState(1);
                        } else {
                            isLoading = true;
                            adapter.setFooterState(2);
                        }
                        adapter.addData(list);

                        // For a short page, for example 3 items, the footer shows state 2 but
                        // isLoading stays false, so reaching the bottom can still request again.
                        if (size < 5) {
                            adapter.setFooterState(2);//不需要显示加载更多
                        }
                        // Moves the cursor to the id of the last item just added.
                        if (size > 0)
                            lastPaiId = data.getData().get(size - 1).getId();
                        loadingView.hide();

                    } else {

                        loadingView.hide();

                        // On any non-zero ret the footer shows state 3. Only the first page also
                        // replaces the screen with an error view whose retry reloads from
                        // lastPaiId.
                        adapter.setFooterState(3);//加载更多失败

                        if (page == 0) {
                            loadingView.setError(true, data.getRet());//显示加载失败页面
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadingView.clearError();
                                    loadPage(lastPaiId);//重新加载
                                }
                            });
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs after the request on either outcome and stops the pull-to-refresh spinner.
                // The null check matters because the binding's unbind sets this field to null.
                if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
                    swiperefreshlayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Request request, Exception e, int ret) {
                // Only a first-page error shows the error view. For a later page nothing changes
                // here and isLoading stays true, so scrolling does not request again until another
                // request succeeds with items.
                if (page == 0) {
                    loadingView.setError(true, ret);//显示加载失败页面
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The retry uses the captured page value, so it repeats exactly the
                            // request that failed.
                            loadingView.setLoading(true);//显示出loadingView
                            loadPage(page);//重新加载
                        }
                    });
                }
            }
        });
    }

    /**
     * 统计状态为1或2且本地视频文件仍存在的发布记录数，并更新上传入口
     */
    private void updateUploadCount() {
        // Counts only the current user's records that have a video, state 1 or 2, and a video file
        // still on disk. For example, three such records where one file was deleted give "2" on
        // the entry; a count of 0 hides it.
        int count = 0;

        List<Pai_PublishEntity> poJos = new Select().from(Pai_PublishEntity.class)
                .where(" uid = ? ", UserManager.getInstance().getUserId()).orderBy(" id desc").execute();
        for (Pai_PublishEntity bean : poJos) {
            if (bean.getVideo() != null &&
                    (bean.getState() == 1 || bean.getState() == 2)
                    && FileDeleteUtil.isFileExists(bean.getVideo().getUrl())) {
                count++;
            }
        }

        if (count <= 0) {
            rlUpload.setVisibility(View.GONE);
        } else {
            rlUpload.setVisibility(View.VISIBLE);
            tvUploadSize.setText(count + "");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounts each time the screen returns, for example after UploadVideoActivity, so the
        // badge reflects uploads that finished or files that were removed.
        updateUploadCount();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //更新pai item 的状态
    public void onEventMainThread(PaiRefreshEvent event) {
        // Updates the state of the adapter item at the event's position and redraws only that row.
        int position = event.getPosition();
        int state = event.getState();
        adapter.updateItemState(state, position);
        adapter.notifyItemChanged(position);
    }

    //改变上传pai item 中的进度值
    public void onEventMainThread(UploadProgressEvent event) {
        // Passes the raw progress value to the adapter, which decides which row shows it.
        int progress = event.getProgress();
        adapter.updateUploadProgress(progress);

    }

    /**
     * Matches the event position to publishFailedList, copies the server id, share data and direct
     * value into that item and the adapter row, then deletes the finished record from the database
     * and recounts uploads. Any exception, such as an out-of-range position, is only printed.
     */
    public void onEvent(final UploadPaiSuccessEvent event) {
        LogUtil.debug("Pai_NewForumSquareActivity", "UploadPaiSuccessEvent; event: " + event);
        try {
            // Marks the temporary video for deletion when the screen is left.
            hasUploadedVideo = true;
            //发布pai成功时更新
            int position = event.getPosition();

            LogUtil.debug("Pai_NewForumSquareActivity", "UploadPaiSuccessEvent; position: " + position);

            InfoFlowPaiEntity bean = publishFailedList.get(position);
            uploadedPaiId = event.getPaiId();
            if (bean != null) {
                bean.setId(event.getPaiId());
                bean.setShare_img("" + event.getShareImg());
                bean.setShare_url("" + event.getShareUrl());
                bean.setDirect(event.getDirect());

                LogUtil.debug("Pai_NewForumSquareActivity", "UploadPaiSuccessEvent===>>bean.getShare_img: " + bean.getShare_img());

                // If the local items are already in the adapter, only the row at this position is
                // patched. Otherwise the whole list is added now and flagged, so page 0 will not
                // add it again.
                if (isUploadItemAdded) {
                    bean.setState(0);
                    adapter.getItem(position).setState(0);
                    adapter.getItem(position).setId(bean.getId());
                    adapter.getItem(position).setShare_img(bean.getShare_img());
                    adapter.getItem(position).setShare_url(bean.getShare_url());

                    adapter.notifyItemChanged(position);
                } else {
                    bean.setState(0);
                    adapter.addAll(publishFailedList);
                    isUploadItemAdded = true;
                }

                // Removing the record by its stored database id keeps it out of later
                // loadPublishFailedList runs and out of the upload count.
                new Delete().from(Pai_PublishEntity.class)
                        .where(" Id = ? ", Long.valueOf(bean.getUploadItemDBId())).execute();
            }
            updateUploadCount();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Marks the item at the event's position as state 2, both in publishFailedList and in the
     * adapter, or adds the whole list if it is not there yet. It also clears hasUploadedVideo, so
     * the temporary files are kept.
     */
    public void onEvent(final UploadPaiFailedEvent event) {
        try {
            hasUploadedVideo = false;
            int position = event.getPosition();
            LogUtil.debug("Pai_NewForumSquareActivity", "UploadPaiFailedEvent; position: " + position);


            publishFailedList.get(position).setState(2);
            if (isUploadItemAdded) {
                adapter.getItem(position).setState(2);

                adapter.notifyItemChanged(position);
            } else {
                adapter.addAll(publishFailedList);
            }
            updateUploadCount();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the row at the event's position from the adapter.
     */
    public void onEvent(ItemRemoveEvent event) {
        adapter.removeItem(event.getPosition());
    }

    @Override
    protected void onDestroy() {

        // Unregisters from the bus before the temporary files are deleted and before
        // super.onDestroy(), so no event reaches the activity after this point.
        MyApplication.getBus().unregister(this);
        deleteTempVideoFiles();
        super.onDestroy();
    }

    // 从数据库中获取所有本地发布的pai
    private void loadPublishFailedList() {
        // When no user is logged in, it returns before the clear, so the existing list stays as it
        // is. When the user has no records, the list ends up empty.
        if (!UserManager.getInstance().isLogin())
            return;

        publishFailedList.clear();

        // Read from getIntent(), which onNewIntent updates first, so each launch reads its own
        // extra.
        publishSendingIndex = getIntent().getIntExtra("publish_item_sending_index", 0);

        String uid = UserManager.getInstance().getUserId() + "";
        List<Pai_PublishEntity> local_paiPublishList = new Select()
                .from(Pai_PublishEntity.class).where(" uid = ? ", uid).orderBy(" id desc").execute();
        if (local_paiPublishList == null || local_paiPublishList.size() == 0) {
            LogUtil.debug("Publish_Pai_Success", "getTotalPublishFailurePai=====>>> pai_publishFailed_list is null");
            return;
        } else {
            LogUtil.debug("Publish_Pai_Success", "getTotalPublishPai===>local_paiPublishList is get; size is ===>" + local_paiPublishList.size() + "\nenterAfterPaiPublish===>" + enterAfterPaiPublish + "\npublishSendingItemIndex===>>" + publishSendingIndex);
        }
        Pai_PublishEntity data;
        InfoFlowPaiEntity bean;
        List<Pai_PublishEntity.ImagePathEntity> list_images;

        for (int index = 0; index < local_paiPublishList.size(); index++) {
            data = local_paiPublishList.get(index);
            list_images = data.imagePaths();
            bean = new InfoFlowPaiEntity();

            bean.setUploadItemDBId(data.getId());
            // After a publish, records in state 1, 2 or 3 show as state 1; every other record, and
            // every record on a normal entry, shows as state 2. For example, a stored state-1
            // record shows as 2 when the screen is opened normally.
            if (enterAfterPaiPublish && (data.getState() == 1
                    || data.getState() == 2
                    || data.getState() == 3)) {
                bean.setState(1);
            } else {
                bean.setState(2);
            }

            LogUtil.debug("Publish_Pai_Success", "data.getState===>" + bean.getState() + "; for index: " + index);

            // Id 0 marks the item as not yet on the server; the upload success handler replaces it
            // with the server's pai id.
            bean.setId(0);
            try {
                // If the level entity is missing or its level text is not a number, the exception
                // falls back to level 1.
                bean.setLv(Integer.parseInt(MyApplication.getInstance().getGoldLevelEntity().getU_level_num()));
            } catch (Exception e) {
                bean.setLv(1);
            }
            bean.setUser_id(UserManager.getInstance().getUserId());
            bean.setNickname("" + UserManager.getInstance().getNickname());
            bean.setAvatar("" + UserManager.getInstance().getAvatar());
            bean.setVip(0);
            bean.setGender(UserManager.getInstance().getGender());
            bean.setContent("" + data.getContent());
            bean.setReason("");

            bean.setAddress("" + data.getAddress());

            try {
                bean.setU_level(MyApplication.getInstance().getGoldLevelEntity().getU_level());
                bean.setLv_name(MyApplication.getInstance().getGoldLevelEntity().getU_level_name());
            } catch (Exception e) {
                e.printStackTrace();
                bean.setU_level("Lv1");
                bean.setLv_name("路人");
            }
            bean.setIs_join_meet(MyApplication.getInstance().getIsJoinMeet());
            // A video is copied only when it has a non-empty URL, which also decides the thumbnail
            // branch below.
            if (data.getVideo() != null && !StringUtils.isEmpty(data.getVideo().getUrl())) {
                VideoEntity entity = new VideoEntity();
                entity.setUrl(data.getVideo().getUrl());
                entity.setWidth(data.getVideo().getW());
                entity.setHeight(data.getVideo().getH());
                entity.setTime_length(data.getVideo().getTime_length());
                bean.setVideo(entity);
            }
            bean.setModule_from(data.isFromEdit());//区分module_from
            bean.setShare_url("");

            bean.setIs_liked(0);
            bean.setCreated_at("刚刚");
            bean.setLike_num(0);
            bean.setReply_num(0);
            bean.setLikes(new ArrayList<>());
            bean.setReplies(new ArrayList<>());

            List<AttachesEntity> listEntity = new ArrayList<AttachesEntity>();
            if (list_images != null && list_images.size() > 0) {
                AttachesEntity attaches;
                for (int img = 0; img < list_images.size(); img++) {
                    attaches = new AttachesEntity();
                    attaches.setUrl(list_images.get(img).getPath());
                    attaches.setBig_url(list_images.get(img).getPath());
                    LogUtil.debug("getTotalPublishFailurePai", "attachesEntity index: " + img + " ; url: " + attaches.getUrl());
                    listEntity.add(attaches);
                }

            }
            bean.setAttaches(listEntity);

            // A video item's image attachments are replaced by one thumbnail derived from the
            // video path, for example /x/clip.mp4 becomes /x/clip.jpg. A path inside
            // TEMP_VIDEO_DIR is kept in videoUrl; with several such records the last one in the
            // loop wins, which is the oldest because of the descending order.
            if (bean.getVideo() != null && !StringUtils.isEmpty(bean.getVideo().getUrl())) {
                String url = bean.getVideo().getUrl();
                if (url.contains(AppConstants.TEMP_VIDEO_DIR))
                    videoUrl = url;
                List<AttachesEntity> listImage = new ArrayList<>();
                AttachesEntity image = new AttachesEntity();

                image.setUrl(bean.getVideo().getUrl().replace(".mp4", ".jpg"));
                listImage.add(image);
                bean.setAttaches(listImage);
            }
            publishFailedList.add(bean);
        }

    }


    @Override
    public void onBackPressed() {
        // Deletes the temporary video before leaving, then returns either to the main screen or to
        // the previous screen.
        deleteTempVideoFiles();
        if (goToMainOnBack) {
            finishToMain();
        } else {
            finish();
        }
    }

    /**
     * All three permissions must be granted before RecordVideoActivity is opened.
     */
    private String[] cameraPermissions = {
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private List<String> permissionsToRequest = new ArrayList<>();

    /**
     * On API 23 and above it collects only the permissions not yet granted. When none are missing
     * the recorder opens with a slide-in animation; otherwise a request with code 0 is made and
     * answered in onRequestPermissionsResult. Below API 23 the permissions are granted at install
     * time, so the recorder opens directly.
     */
    private void startRecordVideo() {
        // Cleared first so that entries from an earlier call are not requested again.
        permissionsToRequest.clear();
        if (Build.VERSION.SDK_INT >= 23) {
            for (int i = 0; i < cameraPermissions.length; i++) {
                if (ActivityCompat.checkSelfPermission(this, cameraPermissions[i])
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionsToRequest.add(cameraPermissions[i]);
                }
            }
            if (permissionsToRequest.size() == 0) {
                startActivity(new Intent(this, RecordVideoActivity.class));
                overridePendingTransition(R.anim.slide_in_bottom, 0);
            } else {
                requestPermissions(permissionsToRequest.toArray(
                        new String[permissionsToRequest.size()]), 0);
            }
        } else {
            startActivity(new Intent(this, RecordVideoActivity.class));
            overridePendingTransition(R.anim.slide_in_bottom, 0);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            // An empty result, as when the request is cancelled, counts as denied. A single denied
            // permission also shows the toast instead of opening the recorder.
            boolean valid = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    valid = false;
                    break;
                }
            }
            if (valid) {
                startActivity(new Intent(this, RecordVideoActivity.class));
                overridePendingTransition(R.anim.slide_in_bottom, 0);
            } else {
                Toast.makeText(this, R.string.camera_author_failure
                        , Toast.LENGTH_SHORT).show();
            }
        } else {
            // Results for other request codes go to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Set by loadPublishFailedList to a video path inside TEMP_VIDEO_DIR.
     */
    private String videoUrl;

    private void deleteTempVideoFiles() {
        // Deletes the video and its .jpg thumbnail only when an upload has succeeded since the
        // last failure event.
        if (hasUploadedVideo && !StringUtils.isEmpty(videoUrl)) {
            FileDeleteUtil.deleteFile(videoUrl);
            FileDeleteUtil.deleteFile(videoUrl.replace(".mp4", ".jpg"));
        }
    }

    /**
     * Holds the pai id from the latest upload success event; it is -1 until one arrives.
     */
    private int uploadedPaiId = -1;

    private boolean pendingFlag = false;

}
