/*
 * Runs the forum post composer. A static navTo helper packs a ForumPublishPageParmer into the
 * intent, init reads it back, and getData loads the page data and the forum's publish config along
 * the path chosen by forumPublishEnterFrom. After loading, dealWithH5 wires the rich-text web
 * editor, the bottom bar, the vote entry and the advanced settings, and updataUi fills the title,
 * tags and tip rows. Edits to title, body, tags, votes and attachments write into the shared
 * publishForumPageData and call updateOrInsertMyDraft, which saves a local draft except in edit
 * and direct-publish modes. The publish button hands the data to a BackgroundPublishTask, and the
 * publish config is kept in the ForumPublishDataManager singleton that the other steps read.
 */
package com.pelmevex.app107059.newforum.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pelmevex.app107059.MainTabActivity;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Forum.ForumPlateActivity;
import com.pelmevex.app107059.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app107059.activity.My.MyDraftActivity;
import com.pelmevex.app107059.activity.Pai.ChoosePraiseAndReplySettingActivity;
import com.pelmevex.app107059.entity.ChoosePraiseAndReplyEntity;
import com.pelmevex.app107059.entity.forum.Data;
import com.pelmevex.app107059.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app107059.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app107059.newforum.utils.FakeDataManager;
import com.pelmevex.app107059.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app107059.newforum.widget.FileListViewPopup;
import com.pelmevex.app107059.newforum.widget.PostDetailBottomTextNav2;
import com.pelmevex.app107059.newforum.widget.RichEditor;
import com.pelmevex.app107059.util.AffairUiUtils;
import com.pelmevex.app107059.wedgit.dialog.TipsDialog;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app107059.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpPostThread_CancelEvent;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.retrofit.rx.ResponseTransformer;
import com.qianfanyun.base.retrofit.rx.ResultObserver;
import com.qianfanyun.base.retrofit.rx.SchedulerTransformer;
import com.qianfanyun.base.util.ActionLogger;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.DelayedTaskScheduler;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import task.BackgroundPublishTask;

import config.AppConfig;

import io.reactivex.Observable;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import dao.PreviewDao;
import callback.DataCallback;
import keyboard.SoftInputHelper;

/**
 * Relies on inherited members: mLoadingView, mContext, showToast, setSlideBack and
 * hideSoftKeyboard. It registers itself on the application bus in init so the two onEvent methods
 * receive events, and unregisters in onDestroy.
 */
public class NewForumPublish2Activity extends BaseActivity {
    /**
     * Created once in init. It receives the page data, each per-file upload job and the final
     * publish call. Its task id filters the FileEntity events handled in onEvent.
     */
    public BackgroundPublishTask backgroundPublishTask;
    /**
     * Attachment popup, created on first use by onActivityResult or showFliePopup and bound to
     * publishForumPageData.fujianFiles.
     */
    public FileListViewPopup fileListView;
    boolean isFromEdit = false;
    @BindView(R.id.rl_tou_piao)
    ImageView rl_tou_piao;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_warn_message)
    TextView tvWarnMessage;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.tv_text_number)
    TextView tvTextNumber;
    @BindView(R.id.tv_draft)
    TextView tvDraft;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_forum_publish)
    TextView tvForumPublish;
    @BindView(R.id.web_top_view)
    LinearLayout web_top_view;
    @BindView(R.id.rich_webView)
    RichEditor mEditor;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rv_biao_qian)
    RecyclerView recyclerView;
    @BindView(R.id.zhifu_tip_message)
    TextView zhifuTipMessage;
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.tv_draft_state)
    TextView tv_draft_state;
    @BindView(R.id.bottom_nav)
    PostDetailBottomTextNav2 bottomNav;
    @BindView(R.id.v_zhe_zhao)
    View v_zhe_zhao;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.top_tip)
    RelativeLayout topTip;
    @BindView(R.id.rl_advance_setting)
    RelativeLayout rl_advance_setting;
    /**
     * Pending one-second timer that sets the draft label back to the saved text; each autosave
     * disposes the previous timer first.
     */
    Disposable disposable;
    /**
     * Local draft row id, where -1 means no row. Opening from drafts sets it from the draft, each
     * autosave replaces it, and deleting an empty draft resets it to -1.
     * finishForumPublishActivity checks it to decide on the saved toast.
     */
    Long draftId = -1L;
    /**
     * Recomputed on each publish tap from whether the paid or anonymity tip row is visible.
     */
    boolean needPay = false;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    /**
     * Blocks autosave until updataUi has run once, so filling the fields from loaded data does not
     * write a draft.
     */
    private boolean isFirstLoad = true;
    private ProgressDialog mProgressDialog;
    private TipsDialog mTipsDialog;
    private PublishForumPageData publishForumPageData;
    private List<ForumItemEntity> forumItemEntities;
    /**
     * Launch parameters read from the intent in init. forumPublishEnterFrom picks the loading path
     * in getData and gates draft saving, forum switching and tip display throughout the page.
     */
    private ForumPublishPageParmer pageParmer;

    /**
     * Each navTo helper returns without launching when FaceAuthLimitUtil reports that a face check
     * is needed. Otherwise it packs a fresh ForumPublishPageParmer under the pageParmer extra,
     * which init reads back. This one sets mode 4 with a target forum id, the channel-post path in
     * getData.
     */
    public static void navToActivityWithFid(Context context, int fid) {
        if (FaceAuthLimitUtil.Companion.needFaceAuth(0)) return;
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Same as the plain fid overload, but it also carries ext and sid. getData copies both into
     * the new page data and passes sid to the publish-config request.
     */
    public static void navToActivityWithFid(Context context, int fid, String ext, int sid) {
        if (FaceAuthLimitUtil.Companion.needFaceAuth(0)) return;
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 4;
        pageParmer.ext = ext;
        pageParmer.sid = sid;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Mode 7: getData loads the prepared publish data by publishId. In this mode the page neither
     * saves drafts nor lets the forum be switched.
     */
    public static void navToActivityWithPublishId(Context context, int publishId) {
        if (FaceAuthLimitUtil.Companion.needFaceAuth(0)) return;
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = 7;
        pageParmer.publishId = publishId;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Mode 3 edits an existing post: the id goes into forumId, which getData passes to
     * getEditPostData.
     */
    public static void navToActivityWithTid(Context context, int tid) {
        if (FaceAuthLimitUtil.Companion.needFaceAuth(0)) return;
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumId = tid;
        pageParmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Mode 1 takes the same load path as mode 4 but keeps tag and functionName.
     * finishForumPublishActivity uses them to post a cancel event back to the JS caller.
     */
    public static void navToActivityWithFidFromJs(Context context, int fid, String tag, String functionName) {
        if (FaceAuthLimitUtil.Companion.needFaceAuth(0)) return;
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 1;
        pageParmer.tag = tag;
        pageParmer.functionName = functionName;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Mode 4 with preselected album files. Once the editor loads, they replace uploadFiles, are
     * inserted into the body and are queued for upload.
     */
    public static void navToActivityWithFidFromAlbum(Context context, int fid, List<FileEntity> list) {
        if (FaceAuthLimitUtil.Companion.needFaceAuth(0)) return;
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 4;
        pageParmer.list = list;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Mode 2: getData parses the draft's stored JSON instead of fetching page data from the
     * server.
     */
    public static void navToActivityFromDraft(Context context, NewDraftEntity myDraftEntity) {
        if (FaceAuthLimitUtil.Companion.needFaceAuth(0)) return;
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = 2;
        pageParmer.myDraftEntity = myDraftEntity;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Runs from init after pageParmer is read and before data loads, so it can only use launch
     * parameters. Page data fields are read later, inside the keyboard listener.
     */
    private void initView() {
        // Modes 7 and 3 never autosave (see updateOrInsertMyDraft), so the word counter is hidden
        // and the label says this edit is not saved as a draft.
        if (pageParmer.forumPublishEnterFrom == 7 || pageParmer.forumPublishEnterFrom == 3) {
            tvTextNumber.setVisibility(View.GONE);
            tv_draft_state.setText("本次编辑不保存草稿");
        } else {
            tvTextNumber.setVisibility(View.VISIBLE);
            tv_draft_state.setText("草稿已保存");
        }
        if (pageParmer.forumPublishEnterFrom == 3) {//编辑帖子
            tvDraft.setVisibility(View.GONE);
        } else {
            tvDraft.setVisibility(View.VISIBLE);
        }

        // Tapping the failed state reruns the whole load path for the current mode.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        SoftInputHelper.registerListener(this, new SoftInputHelper.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A positive height means the keyboard is up, so the emoji panel and the vote
                // button are hidden rather than sitting over it.
                if (height > 0) {
                    //  显示软键盘
                    bottomNav.hideExpressionView();
                    bottomNav.keyBoardShow();
                    rl_tou_piao.setVisibility(View.GONE);
                } else {
                    bottomNav.keyBoardHidden();
                    // items_data holds the body at index 0 and a vote at index 1 when one exists,
                    // so more than one item means there is a vote to show. Page data can still be
                    // null if the keyboard changes before loading finishes.
                    if (publishForumPageData == null || publishForumPageData.items_data == null) {
                        rl_tou_piao.setVisibility(View.GONE);
                    } else {
                        if (publishForumPageData.items_data.size() > 1) {
                            // The 300 ms delay lets the keyboard finish closing before the vote
                            // button reappears.
                            DelayedTaskScheduler.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rl_tou_piao.setVisibility(View.VISIBLE);
                                }
                            }, 300);
                        } else {
                            rl_tou_piao.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // The dialog is cancelable, and onBackPressed dismisses it instead of leaving the page
        // while it shows.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在加载...");
        mProgressDialog.setCancelable(true);
        setTips();
    }

    public static void showAlwaysDenyDialog(Context context) {
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * These static accessors expose private state to code that holds an activity reference. The
     * anonymous callbacks in this class also reach the page data through them via
     * NewForumPublish2Activity.this.
     */
    public static void retryGetData(NewForumPublish2Activity activity) {
        activity.getData();
    }

    public static List getForumItemEntities(NewForumPublish2Activity activity) {
        return activity.forumItemEntities;
    }

    public static void setForumItemEntities(NewForumPublish2Activity activity,
                                            List forumItemEntities) {
        activity.forumItemEntities = forumItemEntities;
    }

    public static ProgressDialog getProgressDialog(NewForumPublish2Activity activity) {
        return activity.mProgressDialog;
    }

    public static TipsDialog getTipsDialog(NewForumPublish2Activity activity) {
        return activity.mTipsDialog;
    }

    public static ForumPublishPageParmer getPageParmer(NewForumPublish2Activity activity) {
        return activity.pageParmer;
    }

    public static PublishForumPageData getPublishForumPageData(NewForumPublish2Activity activity) {
        return activity.publishForumPageData;
    }

    public static void setPublishForumPageData(NewForumPublish2Activity activity,
                                               PublishForumPageData publishForumPageData) {
        activity.publishForumPageData = publishForumPageData;
    }

    public static void showPostTipDialog(NewForumPublish2Activity activity, String content) {
        activity.showTipDialog(content);
    }

    /**
     * Order matters. Views must be bound before initView touches them, and the bus registration
     * lets onEvent receive file and forum events. pageParmer must be read before initView and
     * getData, since both branch on it.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_forum_publish2);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        // The task id joins a fixed prefix with new Data().getData(); FileEntity events are
        // matched against this id.
        backgroundPublishTask = new BackgroundPublishTask("新版发帖任务Id" + new Data().getData());
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        mLoadingView.showLoading(true);
        initView();
        getData();
        // Clears the shared state in FakeDataManager that dealWithPublishForum fills when
        // publishing.
        FakeDataManager.getInstance().resetData();
    }

    /**
     * Each of the four paths fills publishForumPageData and then fetches the forum's
     * PublishInitConfig. Each success stores the config in ForumPublishDataManager, points
     * forumItemEntities at items_data and calls dealWithH5; each failure shows the loading view's
     * failed state. A mode other than 1, 2, 3, 4 or 7 matches no branch, so nothing is requested
     * and the loading view stays up.
     */
    private void getData() {
        if (3 == pageParmer.forumPublishEnterFrom) {
            // Edit mode chains two requests: the edit data for forumId, then the init config for
            // that post's target_fid and sid. The config therefore matches the post's own forum.
            network.ApiClient.getInstance().create(api.ForumApi.class).getEditPostData(0, pageParmer.forumId)
                    .compose(ResponseTransformer.handleResult()).flatMap(new Function<PublishForumPageData, Observable<PublishInitConfig>>() {
                @Override
                public Observable<PublishInitConfig> apply(PublishForumPageData publishForumPageData)
                        throws Exception {
                    setPublishForumPageData(NewForumPublish2Activity.this, publishForumPageData);
                    // Existing server attachments become local FileEntity entries in fujianFiles,
                    // with type 4, upload state 2, and the name and origin URL kept. attach_files
                    // is then cleared, so these files live only in fujianFiles, the list the
                    // attachment popup is bound to.
                    if (getPublishForumPageData(NewForumPublish2Activity.this).attach_files != null) {
                        for (CommonAttachEntity commonAttachEntity :
                                getPublishForumPageData(NewForumPublish2Activity.this)
                                        .attach_files) {
                            FileEntity fileEntity = new FileEntity();
                            fileEntity.setFileName(commonAttachEntity.getName());
                            fileEntity.setType(4);
                            fileEntity.setUploadState(2);
                            fileEntity.setOrigin_url(commonAttachEntity.getOrigin_url());
                            getPublishForumPageData(NewForumPublish2Activity.this).fujianFiles
                                    .add(fileEntity);
                        }
                        getPublishForumPageData(NewForumPublish2Activity.this).attach_files.clear();
                    }
                    LogUtil.d("currentthread" + Thread.currentThread());
                    return network.ApiClient.getInstance().create(api.ForumApi.class)
                            .getPublishInitConfig(publishForumPageData.target_fid,
                                    getPublishForumPageData(NewForumPublish2Activity.this).sid, 1)
                            .compose(ResponseTransformer.handleResult());
                }
            }).compose(SchedulerTransformer.ioToMain()).subscribe(new ResultObserver<PublishInitConfig>() {
                @Override
                public void onAfter() {

                }

                @Override
                public void onFail(Throwable t, int errorType) {
                    mLoadingView.showFailed(errorType);
                }

                @Override
                public void onOtherRet(BaseEntity baseEntity, int errorType) {
                    mLoadingView.showFailed(errorType);
                }

                @Override
                public void onSuccess(PublishInitConfig obj) {
                    // Config values override the page data's theme types and forum name before the
                    // UI is built.
                    ForumPublishDataManager.getInstance().publishInitConfig = obj;
                    forumItemEntities = getPublishForumPageData(NewForumPublish2Activity.this).items_data;
                    getPublishForumPageData(NewForumPublish2Activity.this).themeTypeEntity =
                            obj.forum_type;
                    getPublishForumPageData(NewForumPublish2Activity.this).forum_name =
                            obj.forum_name;
                    LogUtil.d("publishForumPageData" +
                            getPublishForumPageData(NewForumPublish2Activity.this).forum_name);
                    dealWithH5();
                }
            });
        } else if (4 == pageParmer.forumPublishEnterFrom ||
                1 == pageParmer.forumPublishEnterFrom) {//从频道发帖
            // A new post starts with one type-7 item at index 0 with an empty attaches list. The
            // editor's text callbacks and the draft check read and write items_data.get(0), so
            // this item has to exist before the editor loads.
            publishForumPageData = new PublishForumPageData();
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;
            publishForumPageData.ext = pageParmer.ext;
            publishForumPageData.sid = pageParmer.sid;
            ForumItemEntity itemTextEntity = new ForumItemEntity();
            itemTextEntity.setType(7);
            itemTextEntity.attaches = new ArrayList<>();
            forumItemEntities.add(itemTextEntity);
            network.ApiClient.getInstance().create(api.ForumApi.class).getPublishInitConfig(publishForumPageData.target_fid,
                    publishForumPageData.sid, 1).compose(ResponseTransformer.handleResult())
                    .compose(SchedulerTransformer.ioToMain()).subscribe(new ResultObserver<PublishInitConfig>() {
                @Override
                public void onAfter() {

                }

                @Override
                public void onFail(Throwable t, int errorType) {
                    mLoadingView.showFailed(errorType);
                }

                @Override
                public void onOtherRet(BaseEntity baseEntity, int errorType) {
                    mLoadingView.showFailed(errorType);
                }

                @Override
                public void onSuccess(PublishInitConfig obj) {
                    ForumPublishDataManager.getInstance().publishInitConfig = obj;
                    forumItemEntities = getPublishForumPageData(NewForumPublish2Activity.this).items_data;
                    getPublishForumPageData(NewForumPublish2Activity.this).forum_name =
                            obj.forum_name;
                    getPublishForumPageData(NewForumPublish2Activity.this).themeTypeEntity =
                            obj.forum_type;
                    dealWithH5();
                }
            });
        } else if (2 == pageParmer.forumPublishEnterFrom) {//  草稿箱发帖
            // The draft JSON is parsed back into full page data, including any vote at index 1 and
            // the attachment lists.
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(),
                    PublishForumPageData.class);
            // A draft made from an existing post carries its target_id. Switching to mode 3 stops
            // autosave and makes publishing and the title click treat it as an edit of that post.
            // initView has already run with mode 2, so its labels stay as they are for a draft.
            if (publishForumPageData.target_id != 0) {
                pageParmer.forumPublishEnterFrom = 3;
                pageParmer.forumId = publishForumPageData.target_id;
            }
            // Autosaves pass this id back to PreviewDao.saveDraft, so they refer to the row the
            // user opened.
            draftId = pageParmer.myDraftEntity.getDraftId();
            network.ApiClient.getInstance().create(api.ForumApi.class)
                    .getPublishInitConfig(publishForumPageData.target_fid, publishForumPageData.sid, 1)
                    .compose(SchedulerTransformer.ioToMain()).compose(ResponseTransformer.handleResult()).subscribe(new ResultObserver<PublishInitConfig>() {
                @Override
                public void onAfter() {

                }

                @Override
                public void onFail(Throwable t, int errorType) {
                    mLoadingView.showFailed(errorType);
                }

                @Override
                public void onOtherRet(BaseEntity baseEntity, int errorType) {
                    mLoadingView.showFailed(errorType);
                }

                // Unlike the other paths, this one does not take the forum name from the config,
                // so the name stored in the draft stays.
                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    forumItemEntities = getPublishForumPageData(NewForumPublish2Activity.this).items_data;
                    getPublishForumPageData(NewForumPublish2Activity.this).themeTypeEntity =
                            publishInitConfig.forum_type;
                    dealWithH5();
                }
            });
        } else if (7 == pageParmer.forumPublishEnterFrom) { //直接发帖
            // Direct-publish mode fetches the prepared publish data by publishId, records that id
            // on the data, and then requests the config for its forum.
            network.ApiClient.getInstance().create(api.ForumApi.class).getPublishData(pageParmer.publishId)
                    .compose(ResponseTransformer.handleResult()).flatMap(
                    new Function<PublishForumPageData, Observable<PublishInitConfig>>() {
                        @Override
                        public Observable<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                            setPublishForumPageData(NewForumPublish2Activity.this, publishForumPageData);
                            getPublishForumPageData(NewForumPublish2Activity.this).publish_id = getPageParmer(NewForumPublish2Activity.this).publishId;
                            LogUtil.d("currentthread" + Thread.currentThread());
                            return network.ApiClient.getInstance().create(api.ForumApi.class)
                                    .getPublishInitConfig(publishForumPageData.target_fid,
                                            getPublishForumPageData(NewForumPublish2Activity.this).sid, 1)
                                    .compose(ResponseTransformer.handleResult());
                        }
                    }).compose(SchedulerTransformer.ioToMain()).subscribe(new ResultObserver<PublishInitConfig>() {
                @Override
                public void onAfter() {

                }

                @Override
                public void onFail(Throwable t, int errorType) {
                    mLoadingView.showFailed(errorType);
                }

                @Override
                public void onOtherRet(BaseEntity baseEntity, int errorType) {
                    mLoadingView.showFailed(errorType);
                }

                @Override
                public void onSuccess(PublishInitConfig obj) {
                    ForumPublishDataManager.getInstance().publishInitConfig = obj;
                    forumItemEntities = getPublishForumPageData(NewForumPublish2Activity.this).items_data;
                    getPublishForumPageData(NewForumPublish2Activity.this).themeTypeEntity =
                            obj.forum_type;
                    getPublishForumPageData(NewForumPublish2Activity.this).forum_name =
                            obj.forum_name;
                    LogUtil.d("publishForumPageData" +
                            getPublishForumPageData(NewForumPublish2Activity.this).forum_name);
                    dealWithH5();
                }
            });
        }
    }

    /*
     * 检测处理H5
     * */
    public void dealWithH5() {
        // The advanced reply and like settings row appears only when a config is loaded and its
        // allow_reply_like_ban is 1.
        if (ForumPublishDataManager.getInstance().publishInitConfig != null &&
                ForumPublishDataManager.getInstance().publishInitConfig.allow_reply_like_ban == 1) {
            rl_advance_setting.setVisibility(View.VISIBLE);
        } else {
            rl_advance_setting.setVisibility(View.GONE);
        }
        // The settings screen opens with the current allow_reply and allow_like values, and its
        // callback writes the chosen values back into the page data.
        rl_advance_setting.setOnClickListener(new listener.NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ChoosePraiseAndReplyEntity choosePraiseAndReplyEntity =
                        new ChoosePraiseAndReplyEntity();
                choosePraiseAndReplyEntity.allow_reply =
                        getPublishForumPageData(NewForumPublish2Activity.this).allow_reply;
                choosePraiseAndReplyEntity.allow_like =
                        getPublishForumPageData(NewForumPublish2Activity.this).allow_like;

                ChoosePraiseAndReplySettingActivity.naveToActivity(mContext,
                        choosePraiseAndReplyEntity,
                        new DataCallback<ChoosePraiseAndReplyEntity>() {
                            @Override
                            public void getData(ChoosePraiseAndReplyEntity choosePraiseAndReplyEntity) {
                                getPublishForumPageData(NewForumPublish2Activity.this).allow_reply =
                                        choosePraiseAndReplyEntity.allow_reply;
                                getPublishForumPageData(NewForumPublish2Activity.this).allow_like =
                                        choosePraiseAndReplyEntity.allow_like;
                            }
                        });
            }
        });
        // The background task gets the same page data object that the editor, fields and callbacks
        // mutate.
        backgroundPublishTask.setPublishData(publishForumPageData);
        // A server error on the page data, or allow_publish 0, is only toasted here. Editing stays
        // possible, and dealWithPublishForum blocks the publish itself.
        if (!StringUtil.isEmpty(publishForumPageData.error)) {
            showToast(publishForumPageData.error);
        }
        if (ForumPublishDataManager.getInstance().publishInitConfig.allow_publish == 0) {
            showToast(ForumPublishDataManager.getInstance().publishInitConfig.allow_publish_err);
        }
        // Listeners are attached before loadEditUrl below, so the initial-load callback is
        // registered before loading starts.
        mEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {
                // An existing body, from edit, direct publish or a draft, is pushed into the
                // editor only once the editor page has loaded.
                if (getForumItemEntities(NewForumPublish2Activity.this).size() > 0 && !StringUtil.isEmpty(((ForumItemEntity) forumItemEntities.get(0)).content)) {
                    mEditor.setHtml(((ForumItemEntity) forumItemEntities.get(0)).content);
                }
                mLoadingView.dismissLoadingView();
                mEditor.getText();

                // Album files replace uploadFiles. Each image (type 0) is inserted as a
                // one-element JSON array with its width, height, an empty host and its local path
                // as the name. Each video (type 2) is inserted as an object whose poster and name
                // are both its cover image. Both kinds are queued for upload; other types stay in
                // uploadFiles but are neither inserted nor queued.
                if (getPageParmer(NewForumPublish2Activity.this).list != null) {
                    getPublishForumPageData(NewForumPublish2Activity.this).uploadFiles.clear();
                    getPublishForumPageData(NewForumPublish2Activity.this).uploadFiles.addAll(getPageParmer(NewForumPublish2Activity.this).list);
                    ActionLogger.getInstance().record("发帖页面 选择了图片or视频回调 数量==> " + getPublishForumPageData(NewForumPublish2Activity.this).uploadFiles.size());
                    for (FileEntity f : getPublishForumPageData(NewForumPublish2Activity.this).uploadFiles) {
                        if (f.getType() == 0) {
                            JSONArray jsonArray = new JSONArray();
                            FileResponse response = new FileResponse();
                            response.w = f.getWidth();
                            response.h = f.getHeight();
                            response.host = "";
                            response.name = f.getPath();
                            jsonArray.add(response);
                            mEditor.insertAllImages(jsonArray.toJSONString());
                            backgroundPublishTask.addEveryUploadFileTask(f);
                        } else if (f.getType() == 2) {
                            FileResponse response = new FileResponse();
                            response.w = f.getWidth();
                            response.h = f.getHeight();
                            response.host = "";
                            response.poster = f.getCoverImage();
                            response.name = f.getCoverImage();
                            String jsonObject = JSON.toJSON(response).toString();
                            mEditor.insertVideo(jsonObject);
                            backgroundPublishTask.addEveryUploadFileTask(f);
                        }
                    }
                }

                // The header fields are filled only after the editor is ready. isFirstLoad is
                // cleared at the end of updataUi, so autosave becomes active from this point.
                updataUi();
            }
        });
        mEditor.setScrollChangeCallBack(new RichEditor.OnScrollChangeCallBack() {
            @Override
            public void onScroll(int t) {
                // Moves the header up by the web view's scroll offset, so title and tags scroll
                // with the body. For example, a scroll of 40 gives a top margin of -40.
                FrameLayout.LayoutParams linearParams =
                        (FrameLayout.LayoutParams) web_top_view.getLayoutParams();
                linearParams.topMargin = -t;
                web_top_view.setLayoutParams(linearParams);
            }
        });
        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {

            @Override
            public void onTextChange(String text) {
                // The HTML body is kept in item 0 of items_data.
                publishForumPageData.items_data.get(0).content = text;
                LogUtil.d("text change" + text);
                // Videos are tracked by their cover image path. A video whose cover no longer
                // appears in the HTML was deleted in the editor, so its upload task and its entry
                // are dropped. Walking from the end keeps the remaining indexes valid while
                // entries are removed.
                for (int i = publishForumPageData.uploadFiles.size() - 1; i >= 0; i--) {
                    FileEntity f = publishForumPageData.uploadFiles.get(i);
                    if (f.getType() == 2) {
                        if (!text.contains(f.getCoverImage())) {
                            LogUtil.d("当前视频被删除了 " + "视频封面地址为" + f.getCoverImage());
                            if (backgroundPublishTask != null) {
                                backgroundPublishTask.removeUploadTask(f);
                                publishForumPageData.uploadFiles.remove(f);
                            }
                        }
                    }
                }
            }

            @Override
            public void onTextChangeWithoutHtml(String textWithoutHtml) {
                // Plain-text changes trigger the autosave; the HTML callback above only records
                // content and prunes videos.
                publishForumPageData.items_data.get(0).contentWithOutHtml = textWithoutHtml;
                updateOrInsertMyDraft();
            }

            @Override
            public void onTextNumber(int number) {
                tvTextNumber.setText(number + "个字 |");
            }
        });
        // The editor page address comes from the config, which every load path stores before
        // calling this method.
        mEditor.loadEditUrl(ForumPublishDataManager.getInstance().publishInitConfig.edit_url);

        //  底部导航
        bottomNav.setDataAndListener(this, publishForumPageData,
                ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
        // Together with setDataAndListener above, this gives the bottom bar the same page data,
        // config and launch parameters. bindWithEditor lets the bar drive the rich editor.
        bottomNav.dealWithSpecialTopic(this, publishForumPageData,
                ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
        bottomNav.bindWithEditor(mEditor);
        // Vote button visibility follows the size of items_data whenever the bottom bar reports a
        // vote change.
        bottomNav.setVoteChangeListener(new PostDetailBottomTextNav2.VoteChangeListener() {
            @Override
            public void change(PublishForumPageData data) {
                if (getPublishForumPageData(NewForumPublish2Activity.this).items_data.size() > 1) {
                    rl_tou_piao.setVisibility(View.VISIBLE);
                } else {
                    rl_tou_piao.setVisibility(View.GONE);
                }
            }
        });

        //  投票
        if (publishForumPageData.items_data.size() > 1) {
            rl_tou_piao.setVisibility(View.VISIBLE);
        } else {
            rl_tou_piao.setVisibility(View.GONE);
        }
        rl_tou_piao.setOnClickListener(new listener.NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // With a vote at index 1, the vote screen opens in edit mode. A null result
                // removes the vote; otherwise the edited item replaces it.
                if (getPublishForumPageData(NewForumPublish2Activity.this).items_data.size() > 1) {   //  编辑
                    AddVotingActivity.Instance.navToActivity(mContext, true, true,
                            getPublishForumPageData(NewForumPublish2Activity.this).items_data.get(1),
                            new DataCallback<ForumItemEntity>() {
                                @Override
                                public void getData(ForumItemEntity entity) {
                                    if (entity != null) {
                                        getPublishForumPageData(NewForumPublish2Activity.this).items_data.set(1, entity);
                                    } else {  //  如果用户删除了
                                        getPublishForumPageData(NewForumPublish2Activity.this).items_data.remove(1);
                                    }

                                    if (getPublishForumPageData(NewForumPublish2Activity.this).items_data.size() > 1) {
                                        rl_tou_piao.setVisibility(View.VISIBLE);
                                    } else {
                                        rl_tou_piao.setVisibility(View.GONE);
                                    }

                                    // After any vote change, the bottom bar is refreshed and the
                                    // draft saved, so the vote becomes part of the stored JSON.
                                    bottomNav.updateUi();
                                    updateOrInsertMyDraft();
                                    SoftInputHelper.hideSoftInput(NewForumPublish2Activity.this);
                                }
                            });
                } else {                                                                    //  新增
                    // A new vote item starts as type 3 and is appended after the body item, so it
                    // lands at index 1.
                    ForumItemEntity forumItemEntity = new ForumItemEntity();
                    forumItemEntity.setType(3);
                    AddVotingActivity.Instance.navToActivity(mContext, false, false,
                            forumItemEntity, new DataCallback<ForumItemEntity>() {
                                @Override
                                public void getData(ForumItemEntity entity) {
                                    getPublishForumPageData(NewForumPublish2Activity.this).items_data.add(entity);
                                    if (getPublishForumPageData(NewForumPublish2Activity.this).items_data.size() > 1) {
                                        rl_tou_piao.setVisibility(View.VISIBLE);
                                    } else {
                                        rl_tou_piao.setVisibility(View.GONE);
                                    }

                                    bottomNav.updateUi();
                                    updateOrInsertMyDraft();
                                    SoftInputHelper.hideSoftInput(NewForumPublish2Activity.this);
                                }
                            });
                }
            }
        });
    }

    public RichEditor getmEditor() {
        return mEditor;
    }

    /**
     * When this page is the only activity of a root task, the main tab screen is started in a new
     * task, so closing does not leave the app with no screen.
     */
    private void finishForumPublishActivity() {
        if (isTaskRoot() && ActivityJumper.getActivityCount() == 1) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Mode 1 callers get a cancel event carrying their tag and function name. The tag is
        // joined to an empty string, so a null tag becomes the text "null".
        if (pageParmer.forumPublishEnterFrom == 1) {
            MyApplication.getBus().post(new QfH5_JumpPostThread_CancelEvent("" + pageParmer.tag,
                    pageParmer.functionName));
        }
        // A positive draftId means a non-empty draft row exists, so the user is told it was saved.
        if (draftId > 0) {  //  保存草稿
            AffairUiUtils.showSuccessToast("已保存至草稿箱", 0);
        }
        finish();
    }

    /**
     * Shows the configured posting tips in a one-line strip. Longer text gets an arrow, and
     * tapping the strip or the arrow opens the full text in a dialog.
     */
    private void setTips() {
        final String postTipes = AppConfig.getInstance().getPostTips();
        if (StringUtil.isEmpty(postTipes)) {
            llTop.setVisibility(View.GONE);
        } else {
            llTop.setVisibility(View.VISIBLE);
            tvWarnMessage.setVisibility(View.VISIBLE);
            tvWarnMessage.setText(postTipes);
            // Line count is known only after layout, so the check is posted to run once the text
            // is laid out. Text that wraps past one line is cut to one line and the arrow is
            // shown.
            tvWarnMessage.post(new Runnable() {
                @Override
                public void run() {
                    if (tvWarnMessage.getLineCount() > 1) {
                        tvWarnMessage.setMaxLines(1);
                        iv_arrow.setVisibility(View.VISIBLE);
                    } else {
                        tvWarnMessage.setMaxLines(1);
                        iv_arrow.setVisibility(View.GONE);
                    }
                }
            });
            llTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTipDialog(postTipes);
                }
            });
            iv_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTipDialog(postTipes);
                }
            });
        }
    }

    /**
     * The arrow also marks truncated text: the dialog opens only when the arrow is visible, so a
     * tip that fits on one line opens nothing.
     */
    private void showTipDialog(String content) {
        if (iv_arrow.getVisibility() == View.VISIBLE) {
            showDialog(content);
        }
    }

    /**
     * A new dialog is built on each call and stored in mTipsDialog so its button can dismiss it.
     * dealWithPublishForum also calls this method directly, without the arrow check, to say why
     * publishing is blocked.
     */
    private void showDialog(String content) {
        mTipsDialog = new TipsDialog.TipsDialogBuilder(mContext)
                .setLayout(R.layout.dialog_post_tips)
                .setCanceledOnTouchOutside(true)
                .setText(R.id.tv_content, content)
                .setButton(R.id.tv_ok, "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getTipsDialog(NewForumPublish2Activity.this).dismiss();
                    }
                }).create();
        mTipsDialog.show();
    }


    /**
     * Fills the given entity from a picked URI and returns that same object. Only non-file URIs
     * are queried. For those, the first row's size and display name are read when the columns
     * exist. The MIME type comes from the mime_type column, or else column 1, or else an empty
     * string if reading column 1 throws.
     */
    public FileEntity bindDataWithUri(Uri uri, FileEntity fileEntity) {
        fileEntity.setFileUri(uri.toString());
        fileEntity.setFromAttach(true);
        // For file: URIs, only the URI string and the attachment flag are set; size, name and type
        // are left as they were.
        if (uri.toString().startsWith("file")) {
            uri.getPath();
        } else {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
                cursor.getColumnIndex("_data");
                int mimeIndex = cursor.getColumnIndex("mime_type");
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (sizeIndex != -1) {
                    fileEntity.setSize(cursor.getLong(sizeIndex));
                }
                if (nameIndex != -1) {
                    fileEntity.setFileName(cursor.getString(nameIndex));
                }
                String mime;
                if (mimeIndex != -1) {
                    mime = cursor.getString(mimeIndex);
                } else {
                    try {
                        mime = cursor.getString(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mime = "";
                    }
                }

                // The type follows the MIME text. For example, image/png contains "image" and
                // gives 0, video/mp4 gives 2, and application/pdf or an empty MIME gives 4, the
                // document type. The image test runs first.
                if (StringUtil.isEmpty(mime)) {
                    fileEntity.setType(4);//  文档文件
                } else if (mime.contains("image")) {
                    fileEntity.setType(0);
                } else if (mime.contains("video")) {
                    fileEntity.setType(2);
                } else {
                    fileEntity.setType(4);
                }
            }
        }
        return fileEntity;
    }

    public void showProgressDialog() {
        mProgressDialog.show();
    }

    /**
     * The dismiss is queued through DelayedTaskScheduler rather than run directly within the
     * caller.
     */
    public void hideProgressDialog() {
        DelayedTaskScheduler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Fills the header from publishForumPageData and the stored config. It runs after the editor's
     * first load and again after a forum switch arrives in onEvent.
     */
    public void updataUi() {
        // Editor top padding is 150 when the forum has tags and 85 otherwise, which leaves room
        // for the taller header with its tag row.
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes().size() > 0) {
            mEditor.setPadding(0, 150, 0, 0);
        } else {
            mEditor.setPadding(0, 85, 0, 0);
        }
        // The hint tells the user whether the title is required, which the app config marks with
        // 1.
        if (AppConfig.getInstance().getTitleRequired() == 1) {
            etTitle.setHint("请输入标题");
        } else {
            etTitle.setHint("请输入标题(可不填)");
        }

        etTitle.setText(publishForumPageData.title);
        etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bottomNav.showZheZao(true);
                }
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each title change is written into the page data and autosaved.
                publishForumPageData.title = s.toString();
                updateOrInsertMyDraft();
            }
        });
        //  标签
        if (publishForumPageData.themeTypeEntity == null ||
                publishForumPageData.themeTypeEntity.getTypes() == null) { //  当前版块没有标签
            line.setVisibility(View.GONE);
        } else {
            // The tag that matches the stored target_sid is preselected, so a draft or an edited
            // post shows its chosen tag. Picking another tag updates target_sid and autosaves.
            final List<TypesBean> types = publishForumPageData.themeTypeEntity.getTypes();
            for (TypesBean typesBean : types) {
                if (publishForumPageData.target_sid == typesBean.getTypeid()) {
                    typesBean.setSelect(true);
                }
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL, false));
            if (publishForumPageData.themeTypeEntity.getTypes() == null ||
                    publishForumPageData.themeTypeEntity.getTypes().size() == 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }
            TypesBeanAdapter typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(),
                    new DataCallback<Integer>() {
                        @Override
                        public void getData(Integer typeid) {
                            getPublishForumPageData(NewForumPublish2Activity.this).target_sid = typeid;
                            updateOrInsertMyDraft();
                        }
                    });
            recyclerView.setAdapter(typesBeanAdapter);
            if (publishForumPageData.themeTypeEntity.getTypes().size() > 0) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }

        }

        // A show_range of "3" selects the anonymity tip; any other value selects the normal
        // publish tip. The row is hidden when the chosen text is empty, and its visibility later
        // decides needPay in dealWithPublishForum.
        if (publishForumPageData.show_range.equals("3")) {
            if (StringUtil.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity)) {
                zhifuTipMessage.setVisibility(View.GONE);
            } else {
                zhifuTipMessage.setVisibility(View.VISIBLE);
                zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity);
            }
            zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity);
        } else {
            if (StringUtil.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish)) {
                zhifuTipMessage.setVisibility(View.GONE);
            } else {
                zhifuTipMessage.setVisibility(View.VISIBLE);
                zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish);
            }
        }
        // Direct-publish mode hides the tip row and leaves the forum title without the dropdown
        // arrow, matching the title click, which does nothing in that mode.
        if (pageParmer.forumPublishEnterFrom == 7) { //直接发帖
            zhifuTipMessage.setVisibility(View.GONE);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.small_xiala_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            publishForumTitle.setCompoundDrawables(null, null, drawable, null);
        }
        publishForumTitle.setText(publishForumPageData.forum_name);
        hideProgressDialog();
        // On the first pass this save returns early, because isFirstLoad is cleared only on the
        // next line. Later passes, after a forum switch, do save.
        updateOrInsertMyDraft();
        isFirstLoad = false;

        // The top tip container is hidden only when both the posting-tip strip and the paid or
        // anonymity tip are hidden.
        if (zhifuTipMessage.getVisibility() == View.GONE &&
                llTop.getVisibility() == View.GONE) {
            topTip.setVisibility(View.GONE);
        } else {
            topTip.setVisibility(View.VISIBLE);
        }

        //  底部导航更新数据及监听事件
        bottomNav.updateDataAndListener(this, publishForumPageData,
                ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
    }

    /**
     * Autosave is skipped in edit and direct-publish modes, and until the first updataUi finishes.
     * Otherwise it shows a saving label and restarts a one-second timer that sets the label back
     * to saved. It then writes the page data as JSON through PreviewDao with the current draftId.
     */
    public void updateOrInsertMyDraft() {
        if (pageParmer.forumPublishEnterFrom == 7 || pageParmer.forumPublishEnterFrom == 3) {
            return; //  直接发帖和编辑帖子不保存草稿
        }
        if (isFirstLoad) {
            return;
        }
        tv_draft_state.setText("草稿保存中...");
        // Disposing the earlier timer means rapid edits keep the saving label until one second
        // after the last change.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.just("").delay(1, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String bannerInfoEntity) throws Exception {
                        tv_draft_state.setText("草稿已保存");
                    }
                });

        NewDraftEntity newDraftEntity = PreviewDao.saveDraft(draftId, 1,
                JSON.toJSONString(publishForumPageData), 0);
        LogUtil.d("插入返回的resultId" + newDraftEntity.getDraftId());
        // The returned id is kept, so the next save passes it back. For example, a first save from
        // -1 is followed by saves that carry whatever id the DAO returned.
        draftId = newDraftEntity.getDraftId();
        // A draft with neither a title nor body text is removed again and draftId reset to -1. For
        // example, an empty title with an empty body leaves no draft, and closing the page shows
        // no saved toast.
        if (StringUtil.isEmpty(publishForumPageData.title) &&
                StringUtil.isEmpty(publishForumPageData.items_data.get(0).content)) { //  没输入内容或者标题
            PreviewDao.deleteDraft(newDraftEntity);
            draftId = -1L;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open progress dialog; only a later press leaves the page.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            return;
        }
        finishForumPublishActivity();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_draft, R.id.ll_center_title, R.id.tv_forum_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_draft:
                startActivity(new Intent(this, MyDraftActivity.class));
                break;
            case R.id.tv_forum_publish: {
                dealWithPublishForum();
            }
            break;
            // The forum title opens forum selection with the current fid and has_classify 0. It
            // does nothing in direct-publish mode, and in edit mode when the app config's switch
            // setting is 0.
            case R.id.ll_center_title: {
                if (pageParmer.forumPublishEnterFrom == 7) {
                    return;
                }
                if (pageParmer.forumPublishEnterFrom == 3) {
                    if (AppConfig.getInstance().getEditCanSwitchForum() == 0) {
                        return;
                    }
                }
                Intent intent2 = new Intent(mContext, ForumPublishSelectActivity.class);
                intent2.putExtra("fid", publishForumPageData.target_fid);
                intent2.putExtra("has_classify", 0);
                startActivity(intent2);
            }
            break;
        }
    }

    /**
     * Publishing checks run in this order: ignore fast repeated taps, require a loaded config,
     * stop with the server message when allow_publish is 0, then require judgeIsPublishEnable(1).
     * The data is then saved through PreviewDao with a final argument of 1, unlike autosave's 0,
     * and the returned draft id goes to the background task.
     */
    private void dealWithPublishForum() {
        if (ClickUtil.isFastClick()) {
            return;
        }

        if (ForumPublishDataManager.getInstance().publishInitConfig == null) {
            return;
        }
        if (ForumPublishDataManager.getInstance().publishInitConfig.allow_publish == 0) {
            showToast(ForumPublishDataManager.getInstance().publishInitConfig.allow_publish_err);
            return;
        }

        ActionLogger.getInstance().record("用户点击了帖子发布按钮");
        if (publishForumPageData.judgeIsPublishEnable(1)) {
            NewDraftEntity newDraftEntity = PreviewDao.saveDraft(draftId, 1,
                    JSON.toJSONString(publishForumPageData), 1);
            // needPay mirrors the tip row visibility set in updataUi. When paying applies, the
            // anonymity or publish fields set canPublish from their need_pay flag. A can value of
            // 0 shows the tip text with a cannot-publish suffix and stops.
            if (zhifuTipMessage.getVisibility() == View.VISIBLE) {
                needPay = true;
            } else {
                needPay = false;
            }
            boolean canPublish = false;
            if (needPay) {
                if (publishForumPageData.show_range.equals("3")) {
                    canPublish = ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_need_pay == 1;
                    if (ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_can == 0) {
                        showDialog(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity + ",无法发布帖子");
                        return;
                    }
                } else {
                    canPublish = ForumPublishDataManager.getInstance().publishInitConfig.tips.publish_need_pay == 1;
                    if (ForumPublishDataManager.getInstance().publishInitConfig.tips.publish_can == 0) {
                        showDialog(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish + ",无法发布帖子");
                        return;
                    }
                }
            }
            // Example: with the tip row visible, show_range "3", anonymity_need_pay 1 and
            // anonymity_can 1, the paid publish starts and the page stays open. With
            // anonymity_need_pay 0, or with no tip row, the post is published in the background
            // and the user is moved to the forum page.
            if (needPay && canPublish) {
                backgroundPublishTask.setNeedPay(true);
                backgroundPublishTask.setEnterFrom(pageParmer.forumPublishEnterFrom);
                backgroundPublishTask.startPublish(true, newDraftEntity.getDraftId(), publishForumPageData);
            } else {
                backgroundPublishTask.setEnterFrom(pageParmer.forumPublishEnterFrom);
                backgroundPublishTask.startPublish(true, newDraftEntity.getDraftId(), publishForumPageData);
                // Any open forum page is finished before the new one starts. FakeDataManager
                // receives the page data with publishEnter 1, mSendStatus 0 and tid 0 before this
                // page finishes.
                Intent intent = new Intent(mContext, ForumPlateActivity.class);
                ActivityJumper.finishActivity(ForumPlateActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid + "");
                intent.putExtra("FNAME", publishForumPageData.forum_name + "");
                FakeDataManager.getInstance().fakeData = publishForumPageData;
                FakeDataManager.getInstance().publishEnter = 1;
                FakeDataManager.getInstance().mSendStatus = 0;
                FakeDataManager.getInstance().tid = 0;
                hideSoftKeyboard();
                startActivity(intent);
                finish();
            }
        } else {
            // When the data is not publishable, unablePublishTip(0) supplies the toast text and
            // nothing is saved or sent.
            showToast(publishForumPageData.unablePublishTip(0));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 1111 is handled; bindDataWithUri describes the
        // returned URI.
        if (resultCode == RESULT_OK && requestCode == 1111) {
            Uri uri = data.getData();
            FileEntity fileEntity = new FileEntity();
            bindDataWithUri(uri, fileEntity);
            // Files over 20 * 1024 * 1024 = 20,971,520 bytes are rejected before anything is
            // queued. For example, a 25 MB file stops here with a toast.
            if (fileEntity.getSize() > 20 * 1024 * 1024) {
                showToast("文件大小大于20m无法选择");
                return;
            }
            if (fileListView == null) {
                fileListView = new FileListViewPopup(mContext, this, publishForumPageData.fujianFiles);
            }
            // The file joins the popup list, the popup is shown, the file's upload is queued and
            // the draft is saved.
            fileListView.addData(fileEntity);
            showFliePopup();
            backgroundPublishTask.addEveryUploadFileTask(fileEntity);
            updateOrInsertMyDraft();
        }
    }

    /**
     * The popup is anchored to the bottom bar's ll_daohang using that view's height. While it is
     * open, a mask view and a translucent black background dim the page; dismissing restores a
     * white background.
     */
    public void showFliePopup() {
        if (fileListView == null) {
            fileListView = new FileListViewPopup(mContext, this, publishForumPageData.fujianFiles);
        }
        fileListView.showPopup(bottomNav.ll_daohang,
                bottomNav.ll_daohang.getHeight());
        v_zhe_zhao.setVisibility(View.VISIBLE);
        rl_bg.setBackgroundColor(Color.parseColor("#80000000"));
        fileListView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                v_zhe_zhao.setVisibility(View.GONE);
                rl_bg.setBackgroundColor(Color.WHITE);
            }
        });
    }

    /**
     * Handles a forum change from the bus. The page data takes the new fid, name and theme types,
     * and show_range resets to "0". A new config is then fetched, and on success it replaces the
     * stored config, name and theme types and reruns updataUi. Request failures are ignored, and
     * any exception thrown while applying the event is caught and printed.
     */
    public void onEvent(forumevent.SelectForumEvent event) {
        try {
            publishForumPageData.target_fid = Integer.valueOf(event.getFid());
            publishForumPageData.forum_name = event.getForumName();
            publishForumPageData.themeTypeEntity = event.getThemeTypeEntity();
            publishForumPageData.show_range = "0";
            network.ApiClient.getInstance().create(api.ForumApi.class).getPublishInitConfig(publishForumPageData.target_fid,
                    publishForumPageData.sid, 1).
                    compose(SchedulerTransformer.ioToMain()).compose(ResponseTransformer.handleResult())
                    .subscribe(new ResultObserver<PublishInitConfig>() {
                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onFail(Throwable t, int errorType) {

                        }

                        @Override
                        public void onOtherRet(BaseEntity baseEntity, int errorType) {

                        }

                        @Override
                        public void onSuccess(PublishInitConfig obj) {
                            ForumPublishDataManager.getInstance().publishInitConfig = obj;
                            forumItemEntities = getPublishForumPageData(NewForumPublish2Activity.this).items_data;
                            getPublishForumPageData(NewForumPublish2Activity.this).themeTypeEntity =
                                    obj.forum_type;
                            getPublishForumPageData(NewForumPublish2Activity.this).forum_name =
                                    obj.forum_name;
                            updataUi();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(FileEntity fileEntity) {
        // Only file events from this page's own background task trigger an autosave.
        if (fileEntity.getTaskId().equals(backgroundPublishTask.getTaskId())) {
            updateOrInsertMyDraft();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the keyboard listener and the bus registration made in initView and init.
        SoftInputHelper.hideSoftInput(this);
        SoftInputHelper.unregisterListener(this);
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
