/*
 * Runs the forum post editor: it loads a post model by one of three entry paths, fetches the
 * target forum's publish configuration, and shows the post in a RecyclerView whose header holds
 * the title box and the type chips. Three static launchers put a ForumPublishPageParmer into the
 * intent, and init picks its load path from the forumPublishEnterFrom code: 3 fetches page data by
 * forum id, 4 starts a blank post for a forum, and 2 reopens a saved draft. Each path stores the
 * config in the shared ForumPublishDataManager singleton and then calls updataUi to draw the page.
 * Toolbar actions open picker screens whose callbacks write into publishForumPageData and call
 * updataUi again. Leaving the page goes through a check that offers to save the post as a draft.
 */
package com.pelmevex.app107059.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.MainTabActivity;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app107059.activity.My.SelectContactsActivity;
import com.pelmevex.app107059.activity.Pai.PaiPublishChoosePoiActivity;
import com.pelmevex.app107059.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app107059.newforum.adapter.ForumPublishAdapter;
import com.pelmevex.app107059.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app107059.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app107059.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app107059.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app107059.newforum.widget.ExpressionView;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.pelmevex.app107059.entity.chat.ContactsDetailEntity;
import com.pelmevex.app107059.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.retrofit.rx.ResultTransformer;
import com.qianfanyun.base.retrofit.rx.BaseObserver;
import com.qianfanyun.base.retrofit.rx.ImCore;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

import dao.PreviewDao;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

import account.UserManager;
import callback.DataCallback;
import api.ForumApi;
import network.ApiClient;
import keyboard.KeyboardUtils;
import event.PublishCategoryEvent;

/**
 * publishForumPageData is the one mutable model for the page: the title watcher, every picker
 * callback and the bus event all write into it, and updataUi reads it again to refresh icons and
 * labels.
 */
public class NewForumPublishActivity extends BaseActivity {

    /**
     * Toolbar and title-bar views are bound by ButterKnife.bind in init, so they can be used only
     * after that call.
     */
    @BindView(R.id.iv_yingyue)
    ImageView ivYingyue;
    @BindView(R.id.iv_zaiyao)
    ImageView ivZaiyao;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.iv_huati)
    ImageView ivHuati;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.activity_publish)
    RelativeLayout activityPublish;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_emoje)
    ImageView ivEmoje;
    @BindView(R.id.iv_dashang)
    ImageView ivDashang;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.expression_view)
    ExpressionView expression_view;
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.iv_delete_address)
    ImageView iv_delete_address;
    @BindView(R.id.tv_choose_watch_limit)
    TextView tv_choose_watch_limit;
    @BindView(R.id.tv_choose_address)
    TextView tv_choose_address;
    @BindView(R.id.tv_forum_preview)
    TextView tv_forum_preview;//预览页

    /**
     * Flipped on each tap of the emoji toolbar button, and it decides whether that tap shows or
     * hides the panel.
     */
    private boolean isShowExpression = false;

    /**
     * Built once by the first updataUi call after a load succeeds, and null before that.
     */
    private ForumPublishAdapter adapter;
    private PublishForumPageData publishForumPageData;
    /**
     * Read from the intent extra "pageParmer" in init. Its entry code chooses the load path, and
     * for code 2 it also names the draft that is deleted on exit.
     */
    private ForumPublishPageParmer pageParmer;
    /**
     * Points at publishForumPageData.items_data, the same list that goes to the adapter and the
     * drag callback, so edits and reordering change the model that is saved as a draft.
     */
    private List<ForumItemEntity> forumItemEntities;

    private View heardView;

    /**
     * These header views are set by initHeardView, which runs only inside updataUi's first adapter
     * build, so they stay null until the first load succeeds.
     */
    private RelativeLayout topTip;
    private TextView zhifu_tip_message;
    private EditText et_title;
    private RecyclerView typeRecycleView;//type列表
    private View line;

    private Custom2btnDialog dialog;

    /**
     * Stays -1 for a new post. Path 2 sets it to the draft's id, and insertIntoMyDraft passes it
     * to PreviewDao.saveDraft.
     */
    Long draftId = -1L;

    private boolean isWebviewPublishForum = false;

    private boolean finishActiityByPublishBtn = false;
    private boolean isGoToMain = false;

    /**
     * Binds views and registers on the event bus before the intent is read. The loading view
     * covers the page until a path reaches updataUi or shows a failure code, and an entry code
     * other than 2, 3 or 4 leaves it loading. A missing "pageParmer" extra gives null, and the
     * field access on it then throws.
     */
    @Override

    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_forum_publish);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        initView();

        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        mLoadingView.showLoading(true);
        if ((3 == pageParmer.forumPublishEnterFrom)) {
            // Path 3 fetches page data for forumId, then uses flatMap to chain the config request
            // on that data's target_fid, so the second call starts only after the first succeeds.
            // ImCore's transformer wraps the whole chain.
            ApiClient.getInstance().getService(ForumApi.class).getPublishForumPageData(0, pageParmer.forumId)
                    .compose(ResultTransformer.create())
                    .flatMap(new Function<PublishForumPageData, ObservableSource<PublishInitConfig>>() {
                        @Override
                        public ObservableSource<PublishInitConfig> apply(PublishForumPageData forumPage) throws Exception {
                            // Kept in the field because onSuccess receives only the config, not
                            // the page data.
                            publishForumPageData = forumPage;
                            LogUtil.d("currentthread" + Thread.currentThread());
                            return ApiClient.getInstance().getService(ForumApi.class).getPublishInitConfig(forumPage.target_fid, 0, 1)
                                    .compose(ResultTransformer.create());
                        }
                    })
                    .compose(ImCore.createTransformer())
                    .subscribe(new BaseObserver<PublishInitConfig>() {
                        @Override
                        public void onAfter() {
                        }

                        // Any failure in either request leaves the loading view in its failed
                        // state with the error code, and no adapter is built.
                        @Override
                        public void onFail(Throwable e, int errorCode) {
                            mLoadingView.showFailed(errorCode);
                        }

                        @Override
                        public void onOtherRet(BaseEntity t, int errorCode) {
                            mLoadingView.showFailed(errorCode);
                        }

                        @Override
                        public void onSuccess(PublishInitConfig initConfig) {
                            // Stored on the shared manager before updataUi runs, because updataUi
                            // reads its show_range list.
                            ForumPublishDataManager.getInstance().publishInitConfig = initConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            // 版块名称
                            publishForumPageData.forum_name = initConfig.forum_name;
                            // The type list from the config replaces the page's own, and it drives
                            // the header's type chips.
                            publishForumPageData.themeTypeEntity = initConfig.forum_type;
                            updataUi();
                        }
                    });
        } else if ((4 == pageParmer.forumPublishEnterFrom)) {
            // Path 4 builds a blank post for fid, seeded with one text item (type 7) that has an
            // empty attachment list. The editor gets a body to type into, and the draft code can
            // read attaches.size() safely.
            publishForumPageData = new PublishForumPageData();
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;
            ForumItemEntity forumItemEntity = new ForumItemEntity();
            forumItemEntity.setType(7);
            forumItemEntity.attaches = new ArrayList<>();
            forumItemEntities.add(forumItemEntity);

            // Same config load as path 3, but the caller's fid is used directly with no page-data
            // request.
            ApiClient.getInstance().getService(ForumApi.class).getPublishInitConfig(publishForumPageData.target_fid, 0, 1)
                    .compose(ImCore.createTransformer())
                    .compose(ResultTransformer.create())
                    .subscribe(new BaseObserver<PublishInitConfig>() {
                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onFail(Throwable e, int errorCode) {
                            mLoadingView.showFailed(errorCode);
                        }

                        @Override
                        public void onOtherRet(BaseEntity t, int errorCode) {
                            mLoadingView.showFailed(errorCode);
                        }

                        @Override
                        public void onSuccess(PublishInitConfig initConfig) {
                            ForumPublishDataManager.getInstance().publishInitConfig = initConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            // 版块名称
                            publishForumPageData.forum_name = initConfig.forum_name;
                            publishForumPageData.themeTypeEntity = initConfig.forum_type;
                            updataUi();
                        }
                    });

        } else if ((2 == pageParmer.forumPublishEnterFrom)) {
            // 从草稿箱进来
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            // The draft JSON parsed above already holds the items, title and target_fid. Keeping
            // the draft id lets a later save use it again.
            draftId = pageParmer.myDraftEntity.getDraftId();

            // Path 2 needs only the config, fetched for the target_fid stored in the draft.
            ApiClient.getInstance().getService(ForumApi.class).getPublishInitConfig(publishForumPageData.target_fid, 0, 1)
                    .compose(ImCore.createTransformer())
                    .compose(ResultTransformer.create())
                    .subscribe(new BaseObserver<PublishInitConfig>() {
                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onFail(Throwable e, int errorCode) {
                            mLoadingView.showFailed(errorCode);
                        }

                        @Override
                        public void onOtherRet(BaseEntity t, int errorCode) {
                            mLoadingView.showFailed(errorCode);
                        }

                        @Override
                        public void onSuccess(PublishInitConfig initConfig) {
                            ForumPublishDataManager.getInstance().publishInitConfig = initConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            // 版块名称
                            publishForumPageData.forum_name = initConfig.forum_name;
                            publishForumPageData.themeTypeEntity = initConfig.forum_type;
                            updataUi();
                        }
                    });
        }
    }

    /**
     * Each launcher returns without opening the page when FaceAuthLimitUtil reports a limit. This
     * one sends entry code 3 with forumId.
     */
    public static void navToActivityWithTid(Context context, int forumId) {
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.forumId = forumId;
        parmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", parmer);
        context.startActivity(intent);
    }

    /**
     * Sends entry code 4 with fid, which init turns into a blank post.
     */
    public static void navToActivityWithFid(Context context, int fid) {
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.fid = fid;
        parmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer", parmer);
        context.startActivity(intent);
    }

    /**
     * Sends entry code 2 with the draft entity, which init parses from its JSON.
     */
    public static void navToActivityFromDraft(Context context, NewDraftEntity myDraftEntity) {
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.forumPublishEnterFrom = 2;
        parmer.myDraftEntity = myDraftEntity;
        intent.putExtra("pageParmer", parmer);
        context.startActivity(intent);
    }


    /**
     * Hides the forum title until data arrives and sends emoji picks into the adapter. It also
     * hides the emoji panel whenever the soft keyboard reports a height above zero, so the panel
     * and the keyboard never show together.
     */
    private void initView() {
        publishForumTitle.setVisibility(View.GONE);
        expression_view.initView(getSupportFragmentManager(), new DataCallback<Emojicon>() {
            @Override
            public void getData(Emojicon emojicon) {
                LogUtil.d("" + emojicon.getEmojiStr());
                adapter.addEmojicon(emojicon);
            }
        });
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0) {
                    expression_view.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the draft-list preview from the first text item (type 7): its plain-text content and,
     * if it has attachments, the first one's type and URL as the cover. Example: with items [text
     * with attachments A and B], content is that item's text and img_type and coverUrl come from
     * A. With no text item, content and cover stay empty and img_type stays 0. The whole model is
     * stored as JSON, which path 2 parses back.
     */
    private void insertIntoMyDraft() {

        String content = "";
        int img_type = 0;
        String coverUrl = "";
        for (ForumItemEntity forumItemEntity : publishForumPageData.items_data) {
            if (forumItemEntity.getItemType() == 7) {
                content = forumItemEntity.contentWithOutHtml;
                if (forumItemEntity.attaches.size() > 0) {
                    img_type = forumItemEntity.attaches.get(0).getType();
                    coverUrl = forumItemEntity.attaches.get(0).getUrl();
                }
                // Only the first text item counts; later ones do not affect the preview.
                break;
            }
        }
        LogUtil.d("插入返回的resultId" + PreviewDao.saveDraft(draftId, publishForumPageData.target_id, String.valueOf(UserManager.getInstance().getUid()), publishForumPageData.title,
                content, 0, publishForumPageData.target_fid + "", publishForumPageData.forum_name, img_type, coverUrl, JSON.toJSONString(publishForumPageData), 2));
    }

    /**
     * Called after every load and every picker callback. The first call builds the adapter, the
     * header and the drag helper, and later calls only notify the adapter. The header fields used
     * below exist only after that first branch, so this order must stay.
     */
    private void updataUi() {
        publishForumTitle.setVisibility(View.VISIBLE);
        mLoadingView.dismissLoadingView();
        if (adapter == null) {
            adapter = new ForumPublishAdapter(forumItemEntities, recyclerView);
            adapter.addHeaderView(initHeardView());
            // The drag callback gets the same list as the adapter, so a move changes the model
            // order directly.
            PostItemTouchCallback callback = new PostItemTouchCallback(adapter, forumItemEntities);
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(recyclerView);

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // show_range "3" shows the payment tip in the header. The equals call needs show_range to
        // be non-null.
        if (publishForumPageData.show_range.equals("3")) {
            zhifu_tip_message.setVisibility(View.VISIBLE);
            for (ShowRangeBean bean : ForumPublishDataManager.getInstance().publishInitConfig.show_range) {
                if (bean.type.equals("3") && !StringUtil.isEmpty(bean.need_cash)) {
                    ConfigHelper.getAnonymous(mContext);
                }
            }
        }
        // 版块名称
        publishForumTitle.setText(publishForumPageData.forum_name);


        // An empty address falls back to the placeholder label, the same text the address picker
        // can return.
        if (StringUtil.isEmpty(publishForumPageData.address)) {
            tv_choose_address.setText("显示位置");
        } else {
            tv_choose_address.setText(publishForumPageData.address);
        }
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());

        // show_type -1 shows the plain cover icon; any other value shows the selected one.
        if (publishForumPageData.show_type == -1) {
            ivFengmian.setImageResource(R.mipmap.cover_normal);
        } else {
            ivFengmian.setImageResource(R.mipmap.cover_select);
        }

        if (StringUtil.isEmpty(publishForumPageData.summary)) {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_normal);
        } else {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_select);
        }

        // music must be non-null here; only its url decides which icon is shown.
        if (StringUtil.isEmpty(publishForumPageData.music.url)) {
            ivYingyue.setImageResource(R.mipmap.music_normal);
        } else {
            ivYingyue.setImageResource(R.mipmap.music_select);
        }

        // Setting the text fires the title watcher, which writes the same value back into the
        // model.
        et_title.setText(publishForumPageData.title);

        // Marks the chip whose type id equals target_sid, and builds a new chip adapter on each
        // call. Picking a chip writes its id back to target_sid.
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            line.setVisibility(View.VISIBLE);
            for (TypesBean typesBean : publishForumPageData.themeTypeEntity.getTypes()) {
                if (publishForumPageData.target_sid == typesBean.getTypeid()) {
                    typesBean.setSelect(true);
                }
            }
            typeRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new DataCallback<Integer>() {
                @Override
                public void getData(Integer typeId) {
                    publishForumPageData.target_sid = typeId;
                }
            });
            typeRecycleView.setAdapter(typesBeanAdapter);
        } else {
            line.setVisibility(View.GONE);
        }

        // Title mode 1 gets one hint string, and every other mode gets the other.
        if (AppConfig.getInstance().getForumTitleMode() == 1) {
            et_title.setHint(getResources().getString(R.string.forum_title_hint));
        } else {
            et_title.setHint(getResources().getString(R.string.forum_title_hint_no));
        }
    }


    /**
     * Inflates the list header and stores its views in fields for updataUi. The text watcher
     * copies each title edit into publishForumPageData.title, so the model always matches the
     * field.
     */
    private View initHeardView() {
        heardView = LayoutInflater.from(this).inflate(R.layout.item_forum_heard, null);
        topTip = heardView.findViewById(R.id.top_tip);
        zhifu_tip_message = heardView.findViewById(R.id.zhifu_tip_message);
        et_title = heardView.findViewById(R.id.et_title);
        typeRecycleView = heardView.findViewById(R.id.rv_biao_qian);
        line = heardView.findViewById(R.id.line);


        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                publishForumPageData.title = editable.toString();
            }
        });
        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });
        return heardView;
    }

    /**
     * Dismisses any open dialog before finishing so that its window does not outlive the activity.
     * When isGoToMain is set and this is the only counted activity, the main tab screen is started
     * in a new task first.
     */
    private void finishForumPublishActivity() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (isGoToMain
                && ActivityJumper.getActivityCount() == 1) {// 当前task下只有该Activity则启动主页，否则直接关掉page
            Class cls = MainTabActivity.class;
            Intent intent = new Intent(mContext, cls);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        // Removes the keyboard listener that initView registered.
        KeyboardUtils.unregisterSoftInputChangedListener(NewForumPublishActivity.this);
        finish();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Back never finishes the page directly; it always goes through the unsaved-content check.
     */
    @Override
    public void onBackPressed() {
        checkInputPublishContent();
    }


    /**
     * Treats the post as having input when any text item (type 7) has non-empty content;
     * attachments alone do not count. With input, a dialog offers to save a draft; with none, the
     * page closes. If the model is still null, as when back is pressed before a load finishes, the
     * loop throws and the catch just finishes the page.
     */
    private void checkInputPublishContent() {
        try {
            boolean isInputContent = false;
            for (ForumItemEntity postItem : publishForumPageData.items_data) {
                if (postItem.getItemType() == 7) {
                    if (!StringUtil.isEmpty(postItem.content)) {
                        isInputContent = true;
                    }
                    if (postItem.getItemType() != 7) {
                        isInputContent = true;
                    }
                }
            }
            if (isInputContent) {
                dialog = new Custom2btnDialog(mContext);
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft),
                        mContext.getString(R.string.ok),
                        mContext.getString(R.string.cancel));

                // OK deletes the draft that was opened, if any, and then saves the current model
                // with the same draftId, so the old entry is gone before the new one is written.
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (pageParmer.forumPublishEnterFrom == 2) {//从草稿箱进来的，需要先把草稿箱的删掉
                            PreviewDao.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        insertIntoMyDraft();
                        finishForumPublishActivity();
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
                // Cancel also deletes the opened draft, so discarding an edited draft removes it
                // from the draft box as well.
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (pageParmer.forumPublishEnterFrom == 2) {//从草稿箱进来的，需要先把草稿箱的删掉
                            PreviewDao.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        finishForumPublishActivity();
                    }
                });
            } else {
                finishForumPublishActivity();
            }
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * One handler for every toolbar and title-bar tap bound by ButterKnife. Picker screens report
     * back through callbacks that edit publishForumPageData and refresh the page.
     */
    @OnClick({R.id.tv_cancel, R.id.iv_emoje, R.id.iv_fengmian, R.id.iv_zaiyao,
            R.id.iv_yingyue, R.id.iv_huati, R.id.iv_at, R.id.iv_dashang, R.id.tv_forum_preview,
            R.id.iv_delete_address, R.id.tv_choose_address, R.id.tv_choose_watch_limit, R.id.publish_forum_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.iv_emoje:
                // Opening the panel also hides the keyboard, because the keyboard listener from
                // initView would otherwise hide the panel again.
                isShowExpression = !isShowExpression;
                if (isShowExpression) {
                    expression_view.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    expression_view.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_fengmian:
                // Collects every attachment of every item and skips items whose list is null or
                // empty. Example: items with 2, 0 and 1 images give 3 candidates, in item order.
                List<CommonAttachEntity> attaches = new ArrayList<>();
                for (ForumItemEntity forumItemEntity : forumItemEntities) {
                    if (forumItemEntity.attaches == null || forumItemEntity.attaches.size() == 0) {
                        continue;
                    }
                    attaches.addAll(forumItemEntity.attaches);
                }


                /**
                 * 选择封面：传入发帖内容的所有图片和当前标题，
                 * 回调中回传attaches和show_type
                 * */
                SetCoverActivity.navToActivity(mContext, attaches, publishForumPageData.title, (attaches1, show_type) -> {
                    publishForumPageData.attaches = attaches1;
                    publishForumPageData.show_type = show_type;
                    updataUi();
                });
                break;
            case R.id.iv_zaiyao:
                /**
                 * 发帖选择摘要
                 * 传递参数（boolean isEdit：是新增还是编辑，String summary ：这个参数是在点击编辑摘要时使用，将外层的已经存在的
                 * 摘要段落传递到编辑页面）
                 * 回调参数（Callback 中回传用户输入的摘要）
                 * */
                SummaryActivity.Instance.navToActivity(mContext, !StringUtil.isEmpty(publishForumPageData.summary), publishForumPageData.summary, s1 -> {
                    publishForumPageData.summary = s1;
                    updataUi();
                });
                break;
            case R.id.iv_yingyue:
                /**
                 * 选择背景音乐参数:
                 * boolean isEdit 是编辑还是新增
                 * SongEntity song 当前选择的歌曲信息
                 * 回调中回传选择的歌曲
                 * */
                boolean isEdit = !StringUtil.isEmpty(publishForumPageData.music.url);
                // Only the chosen file's URL is copied onto the existing music object.
                ChooseMusicActivity.Instance.navToActivity(mContext, isEdit, publishForumPageData.music, Position.FORUM, entity -> {
                    publishForumPageData.music.url = entity.getFileUrl();
                    updataUi();
                });
                break;
            case R.id.iv_huati:
                Pai_Publish_ChooseTopicActivity.navToActivity(NewForumPublishActivity.this, new DataCallback<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity topicEntity) {
                        adapter.addTopic(topicEntity);
                    }
                });
                break;
            case R.id.iv_at:
                // The global selection lists are cleared so the contacts picker opens empty and
                // does not carry over the last pick.
                hideKeyboard();
                AppConfig.selectedContacts.clear();
                AppConfig.selectedContactIds.clear();
                SelectContactsActivity.navToActivityFromForum(NewForumPublishActivity.this, new DataCallback<List<ContactsDetailEntity>>() {
                    @Override
                    public void getData(List<ContactsDetailEntity> datas) {
                        if (datas == null) {
                            return;
                        }
                        for (ContactsDetailEntity data : datas) {
                            if (adapter != null) {
                                adapter.addAtPerson(data);
                            }
                        }
                    }
                });
                break;
            // Clears the address and both coordinates together, so no position is left behind
            // without a label.
            case R.id.iv_delete_address:
                publishForumPageData.address = "";//地址
                publishForumPageData.latitude = "";//经纬度
                publishForumPageData.longitude = "";//经纬度
                tv_choose_address.setText("显示位置");
                iv_delete_address.setVisibility(View.GONE);
                break;
            case R.id.tv_choose_address:
                PaiPublishChoosePoiActivity.startWithCallBack(this, publishForumPageData.latitude, publishForumPageData.longitude, new DataCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData data) {
                        publishForumPageData.latitude = data.latitude;
                        publishForumPageData.longitude = data.lontitude;
                        tv_choose_address.setText(data.poi_name);

                        // The picker can return the placeholder label itself, which counts as no
                        // place: the address stays empty and the delete icon hides, though the
                        // returned coordinates are still stored.
                        if ("显示位置".equals(data.poi_name)
                        ) {
                            publishForumPageData.address = "";
                            iv_delete_address.setVisibility(View.GONE);
                        } else {
                            publishForumPageData.address = data.poi_name;
                            iv_delete_address.setVisibility(View.VISIBLE);
                        }
                        LogUtil.e("latitude:======" + publishForumPageData.latitude, "lontitude:======" + publishForumPageData.longitude + "address" + publishForumPageData.address);
                    }
                });
                break;
            case R.id.tv_choose_watch_limit:
                // Updates the range label at once, and then updataUi refreshes the rest, including
                // the payment tip for range "3".
                ChooseWatchLimitsActivity.navToActivity(this, publishForumPageData.show_range, show_range -> {
                    publishForumPageData.show_range = show_range;
                    tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
                    updataUi();
                });
                break;
            case R.id.publish_forum_title:
                // Opens the forum selector for the current fid. A PublishCategoryEvent that
                // reaches the bus is handled by onEvent.
                Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid);
                intent.putExtra("has_classify", 0);
                startActivity(intent);
                break;
            case R.id.tv_forum_preview:
                // Preview opens only when the model passes judgeIsPublishEnable with mode 2;
                // otherwise the model's own reason is shown as a toast.
                if (this.publishForumPageData.judgeIsPublishEnable(2)) {
                    ForumPreviewActivity.navToActivity(mContext, this.publishForumPageData);
                } else {
                    showToast(this.publishForumPageData.unablePublishTip(2));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The list's window token serves because any view attached to this window identifies it to the
     * input method.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
    }

    /**
     * Chip adapter for forum types, replaced on each updataUi call that has a type list.
     */
    TypesBeanAdapter typesBeanAdapter;

    /**
     * Applies a forum change from the bus: new fid, name and types, and show_range reset to "0",
     * since the stored range came from the previous forum's config. The config is then fetched
     * again for the new fid, and on failure nothing is refreshed, so the shared config stays the
     * previous one. A non-numeric fid makes Integer.valueOf throw, which the catch stops before
     * any field changes.
     */
    public void onEvent(PublishCategoryEvent publishCategoryEvent) {
        try {
            publishForumPageData.target_fid = Integer.valueOf(publishCategoryEvent.getFid());
            publishForumPageData.forum_name = publishCategoryEvent.getForumName();
            publishForumPageData.themeTypeEntity = publishCategoryEvent.getThemeTypeEntity();
            publishForumPageData.show_range = 0 + "";

            ApiClient.getInstance().getService(ForumApi.class).getPublishInitConfig(publishForumPageData.target_fid, 0, 1)
                    .compose(ImCore.createTransformer())
                    .compose(ResultTransformer.create())
                    .subscribe(new BaseObserver<PublishInitConfig>() {
                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onFail(Throwable e, int errorCode) {

                        }

                        @Override
                        public void onOtherRet(BaseEntity t, int errorCode) {

                        }

                        @Override
                        public void onSuccess(PublishInitConfig initConfig) {

                            // The name and types from the config override what the event carried.
                            ForumPublishDataManager.getInstance().publishInitConfig = initConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            // 版块名称
                            publishForumPageData.themeTypeEntity = initConfig.forum_type;
                            publishForumPageData.forum_name = initConfig.forum_name;
                            updataUi();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
