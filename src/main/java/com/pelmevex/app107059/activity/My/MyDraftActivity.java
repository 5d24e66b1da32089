/*
 * Shows draft lists in three tabbed fragments, and republishes a forum draft when asked to. A
 * caller passes a page payload and a draft id to uploadForum. The server reply either opens
 * payment or goes straight to publishForumSuccess, which opens the forum plate screen, deletes the
 * draft and reloads the first tab. When payment is needed, the PayResultEvent handler on the
 * application bus later runs the same success path for the matching order. draftId,
 * publishForumPageData and publishResultData carry state between these steps, so uploadForum must
 * run before either success path.
 */
package com.pelmevex.app107059.activity.My;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Forum.ForumPlateActivity;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.My.adapter.MyDraftPagerAdapter;
import com.pelmevex.app107059.activity.My.fragment.PublishFailDraftFragment;
import com.pelmevex.app107059.activity.My.fragment.PublishUploadingFragment;
import com.pelmevex.app107059.activity.My.fragment.WaitForPublishDraftFragment;
import com.pelmevex.app107059.activity.My.wallet.PayActivity;
import com.pelmevex.app107059.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app107059.wedgit.PagerSlidingTabStrip;
import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.UpdateDraftEvent;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.MyDraftEntity;
import com.pelmevex.app107059.entity.pai.Pai_PublishEntity;
import com.wangjing.utilslibrary.ActivityJumper;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;

import statistics.StatisticsTracker;

import database.ViewHistoryDao;

import api.ForumApi;

import retrofit2.Call;

import account.UserManager;

import dao.PreviewDao;

import network.ApiClient;

public class MyDraftActivity extends BaseActivity {

    public static String TAG = "MyDraftActivity";
    /**
     * Intent extra key that initView reads to pick the starting tab; a missing extra means tab 0.
     */
    public static final String TABINDEX = "tabIndex";
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.view_page)
    ViewPager view_page;
    public MyDraftPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();
    public int tabIndex = 0;
    /**
     * The value -1 means there is no stored draft to delete after publishing. uploadForum sets it
     * and publishForumSuccess checks it.
     */
    public Long draftId = -1L;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_draft);
        ButterKnife.bind(this);
        // Registration happens before the login check; if that check calls finish(), onDestroy
        // still unregisters, so each register has a matching unregister.
        MyApplication.getBus().register(this);
        setSlideBack();
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }

        initView();
    }

    public final void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        // List order fixes tab order, and publishForumSuccess casts index 0 to
        // WaitForPublishDraftFragment, so the first entry must stay that type.
        fragments.add(new WaitForPublishDraftFragment());
        fragments.add(new PublishUploadingFragment());
        fragments.add(new PublishFailDraftFragment());
        // With three pages, a limit of 3 keeps every page alive while swiping, so the fragment at
        // index 0 stays attached when reloadDrafts is called on it.
        view_page.setOffscreenPageLimit(3);
        pagerAdapter = new MyDraftPagerAdapter(getSupportFragmentManager(), fragments);
        view_page.setAdapter(pagerAdapter);
        tabLayout.setViewPager(view_page);
        // ViewPager clamps an out-of-range index: an extra of 5 opens the last tab, index 2.
        tabIndex = getIntent().getIntExtra(TABINDEX, 0);
        view_page.setCurrentItem(tabIndex);
    }

    /**
     * Only rl_finish has a case, and it closes the screen.
     */
    @OnClick({R.id.rl_finish, R.id.tv_clean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Pairs with the bus registration in init, so no events reach a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(UpdateDraftEvent event) {

    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Removes the draft together with its publish entity, video and images
    public void deleteDateById(Long id) {
        // The id must name an existing draft, because the result is dereferenced without a check.
        // The publish entity is read before its row is deleted, because its videoId is the only
        // way to find the video row.
        MyDraftEntity myDraftEntity = PreviewDao.getDraftById(id);
        if (myDraftEntity.getPid() != null) {
            // unique() yields the single row with this pid, or null when none exists, in which
            // case no video row is removed.
            Pai_PublishEntity pai_publishEntity = ViewHistoryDao.getPaiPublishDao().queryBuilder().where(Pai_PublishEntityDao.Properties.Id.eq(myDraftEntity.getPid())).unique();
            if (pai_publishEntity != null) {
                ViewHistoryDao.getPublishVideoDao().queryBuilder().where(PublishVideoEntityDao.Properties.Id.eq(pai_publishEntity.getVideoId())).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            ViewHistoryDao.getPaiPublishDao().queryBuilder().where(Pai_PublishEntityDao.Properties.Id.eq(myDraftEntity.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();
            // Image paths are linked to the publish entity by its pid, not to the draft.
            ViewHistoryDao.getImagePathDao().queryBuilder().where(ImagePathEntityDao.Properties.PaiPublish.eq(myDraftEntity.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();
        }
        ViewHistoryDao.getMyDraftDao().delete(myDraftEntity);
        // Image rows are keyed by the draft's own id, so they are removed even when the draft has
        // no pid.
        ViewHistoryDao.getImageDao().queryBuilder().where(ImageEntityDao.Properties.Pid.eq(myDraftEntity.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Both fields are set during uploadForum and read later by publishForumSuccess, which may run
     * from the PayResultEvent handler after PayActivity returns.
     */
    public PublishForumPageData publishForumPageData;
    public ForumPublishResultData publishResultData;

    public void uploadForum(PublishForumPageData forumPageData, Long draftId) {
        publishForumPageData = forumPageData;
        // The draft id is stored before the request so that a success reached through payment can
        // still delete the right draft.
        this.draftId = draftId;
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在加载...");
        // The dialog can be cancelled by the user, and onAfter dismisses it once the request ends.
        progressDialog.setCancelable(true);
        progressDialog.show();
        ApiClient.getInstance().create(ForumApi.class).publishForum(forumPageData).enqueue(new ApiCallback<BaseEntity<ForumPublishResultData>>() {

            @Override
            public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable throwable, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<ForumPublishResultData> data) {
                StatisticsTracker.getInstance().trackPublish(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(forumPageData.target_id), JSON.toJSONString(forumPageData.items_data), forumPageData.title, "4");
                publishResultData = data.getData();
                // A positive order_id means payment is required. For example, order_id 57 opens
                // PayActivity with pay_info 57, and only a later PayResultEvent for order 57
                // finishes the publish. A value of 0 or less publishes at once.
                if (data.getData().order_id > 0) {
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("pay_info", data.getData().order_id);
                    mContext.startActivity(intent);
                } else {
                    publishForumSuccess();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ForumPublishResultData> data, int ret) {

            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Closes the publish screen, opens the forum plate screen, deletes the used draft and
     * refreshes the waiting list. It relies on publishForumPageData, which uploadForum has set.
     */
    public final void publishForumSuccess() {
        ActivityJumper.finishActivity(NewForumPublish2Activity.class);
        Intent intent = new Intent(mContext, ForumPlateActivity.class);
        // REORDER_TO_FRONT brings an existing ForumPlateActivity forward instead of stacking a new
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // String concatenation turns the values into text; a null forum_name becomes the literal
        // "null".
        intent.putExtra("fid", "" + publishForumPageData.target_fid);
        intent.putExtra("FNAME", "" + publishForumPageData.forum_name);
        if (publishResultData != null) {
            // This happens after the extras are built, so it only updates the stored payload, not
            // the intent.
            publishForumPageData.target_id = publishResultData.id;
        }
        intent.putExtra("isGoToMain", false);
        startActivity(intent);
        if (draftId != -1) {
            PreviewDao.deleteDraftById(draftId);
        }
        // initView fills the list with three fragments, so index 0 is the waiting list, reloaded
        // so the published draft drops out of it.
        if (fragments.size() > 1) {
            ((WaitForPublishDraftFragment) fragments.get(0)).reloadDrafts();
        }
    }

    /**
     * Sent after payment; only a success (9000) for the order of the post waiting here runs the
     * success handling.
     */
    public void onEvent(PayResultEvent event) {
        // A null publishResultData means no publish request has returned here yet, so a payment
        // event from elsewhere is ignored.
        if (event == null || event.getResultCode() != 9000 || publishResultData == null
                || publishResultData.order_id != event.getOrderId()) {
            return;
        }
        publishForumSuccess();
    }
}
