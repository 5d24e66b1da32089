/*
 * Shows a profile page for a user whose home page is privacy protected, built from a fixed JSON
 * payload embedded in getData rather than from a server reply. init(Bundle) binds the views. init
 * then reads intent extras, registers on the application event bus and wires up the header
 * RecyclerView. After that, getData parses the payload and passes it to bindExtInfo,
 * bindHeadAndVisibility and updateTitleBar, which share state through the activity's fields. The
 * payload carries no tabs, so the first load shows the no-data panel with scrolling turned off.
 * Event-bus handlers, the share dialog and the blacklist request keep updating those fields and
 * the header adapter until onDestroy unregisters from the bus.
 */
package com.pelmevex.app107059.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import statusbar.StatusBarUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app107059.wedgit.dialog.ConfirmDialog;
import dialog.DialogUtil;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Chat.ChatActivity;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.My.adapter.UserHeaderDelegateAdapter;
import com.pelmevex.app107059.activity.adapter.CompanyActivityPagerAdapter;
import com.pelmevex.app107059.entity.my.ResultUserCheckRelationEntity;
import com.pelmevex.app107059.fragment.person.AlbumFragment;
import com.pelmevex.app107059.fragment.person.BlendFragment;
import com.pelmevex.app107059.fragment.person.DataListFragment;
import com.pelmevex.app107059.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app107059.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app107059.wedgit.dialog.ShareDialog;
import com.pelmevex.app107059.wedgit.dialog.SayHiDialog;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.RelationCheckCallback;
import com.pelmevex.app107059.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ColorBlendUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;

import java.util.ArrayList;
import java.util.List;

import api.ChatApi;

import api.CompanyActivityApi;

import events.BlacklistChangedEvent;
import events.RemarkChangedEvent;
import event.UserInfoChangedEvent;

import retrofit2.Call;

import share.ShareListener;

import annotation.NonNull2;

import im.ImMessageSender;

import callback.ApiCallback;

import account.UserManager;

import network.ApiClient;

import remark.RemarkNameEvent;

/**
 *  匿名用户展示页
 */
public class AnonymousPersonHomeActivity extends BaseActivity {
    /**
     * Request code whose successful result makes onActivityResult set needsReload and call getData
     * again.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final int REQUEST_CODE_LIST = 291;
    public static final String USER_ID = "uid";
    public static final String BLACK_LIST_EXTRA = "BLACK_LIST";
    /**
     * Holds PersonHomeActivity's simple name, so the PaiGreetEvent handler here only reacts to
     * greet events tagged with that name.
     */
    public static final String TAG = PersonHomeActivity.class.getSimpleName();
    public RelationCheckCallback<ResultUserCheckRelationEntity> relationCheck;

    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;
    public VirtualLayoutManager layoutManager;
    public UserHeaderDelegateAdapter headerAdapter;

    @BindView(R.id.cl_root)
    RelativeLayout cl_root;

    /*
     * top widget
     * */
    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;
    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;
    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;  //拉黑状态下--View
    @BindView(R.id.view_active_company)
    LinearLayout ll_sayhi;

    @BindView(R.id.divider_bottom)
    View divider_bottom;
    @BindView(R.id.space_company)
    View topSpace;
    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    @BindView(R.id.icon_more)
    ImageView icon_more;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    /*
     * core widget
     * */
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.rv_header)
    RecyclerView rv_header;

    /**
     * Created anew by each initTabs call from the current tabs and fragments.
     */
    public CompanyActivityPagerAdapter pagerAdapter;
    /**
     * top data
     */

    public String remarkName;
    public int userId;
    public int userType;
    public String hxId;
    /**
     * tabs data
     */
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();

    /**
     * Spinner dialog created in init and reused by every updateBlacklist call; updateBlacklist
     * dereferences it, so init must have run first.
     */
    public ProgressDialog loadingDialog;

    public boolean isSelfBlocked = false;
    public int herBlacklist = 0;
    /**
     * Copied from ext in_blacklist by bindExtInfo; showShareDialog passes the value 1 to the local
     * share data as being in the blacklist.
     */
    public int inBlacklist;
    /**
     * Set only by an album result; while true, bindHeadAndVisibility leaves the tab strip, pager
     * and no-data panel as they are.
     */
    public boolean needsReload = false;

    public GiftDialog giftDialog;


    /**
     * Flags copied from ext by bindExtInfo: follow decides the unfollow option in the share
     * dialog, joinMeet picks the editor in editPersonInfo, and follow and beFollowed go to the
     * album tab.
     */
    public int follow, beFollowed, serviceAccount, joinMeet;
    public int gender;
    public boolean isLoading = false;
    public CompanyActivityEntity.DataEntity dataEntity;

    /**
     * Stays null until bindExtInfo copies ext share; while it is null, showShareDialog only shows
     * a loading toast.
     */
    public CompanyActivityEntity.ExtItemEntity.ShareBean shareInfo; //分享信息
    /**
     * Built on the first showShareDialog call and reused, so its option visibility reflects the
     * values at that moment.
     */
    public ShareDialog shareDialog;

    public ConfirmDialog confirmDialog;

    public boolean from24Active = false;
    public boolean fromTotalActive = false;

    public ProgressDialog waitDialog, progressDialog;

    public int myUid;

    public String username;
    public String avatar;
    public CompanyActivityApi blacklistApi;

    public boolean fromZanActive = false;
    public int activePosition = -1;
    /**
     * Privacy limits from home_page_privacy, -1 until bindExtInfo runs, passed unchanged to the
     * album tab fragment.
     */
    public int listWho = -1;
    public int listHowLong = -1;
    /**
     * Action text chosen by updateBlacklist and combined with a success or failure suffix in its
     * callback; toastMessage carries the final text to onAfter.
     */
    public String blacklistAction = "";
    public String toastMessage = "";

    public String hxUid = "";
    public String intentAvatar = "";

    public String enterFrom;

    public PopupWindow popupWindow;
    public View popupAnchor;
    public SayHiDialog greetDialog;

    /**
     * Index of the data-list tab (type 3) found by initTabs, or -1 when none was seen; used to
     * preselect that tab.
     */
    public int jiayouTabIndex = -1;
    private static final String ENTER_FROM_JIAYOU = "enter_jiayou";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_anonymous_person);
        setSlideBack();
        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);

        getData();

        setListener();

        rl_share.setVisibility(View.GONE);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_ALBUM_CODE:
                try {
                    needsReload = true;
                    getData();
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
        }

    }

    @OnClick({R.id.rl_finish, R.id.rl_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_share:
                showShareDialog();
                break;
        }
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }



    /**
     * Sends a blacklist change for targetId: type 1 removes, type 0 adds, and any other value
     * keeps the previous action text and dialog message. Taps on the share button are blocked
     * while the request runs. The outcome callbacks only store toastMessage; onAfter then closes
     * the dialog, re-enables the button and shows the stored text.
     */
    public final void updateBlacklist(final int type, String targetId) {
        if(blacklistApi == null){
            blacklistApi = new CompanyActivityApi();
        }
        if (type == 1) {
            blacklistAction = "移出黑名单";
            loadingDialog.setMessage("正在移出黑名单...");
        } else if (type == 0) {
            blacklistAction = "拉进黑名单";
            loadingDialog.setMessage("正在加入黑名单...");
        }
        rl_share.setClickable(false);
        loadingDialog.show();
        blacklistApi.setBlacklist(String.valueOf(type),targetId,new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int id) {
                toastMessage = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> jo, int ret) {
                toastMessage = "" + jo.getText();
            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                // Only a successful add updates the share dialog's blacklist state; if that call
                // throws, the toast reports failure instead of success.
                try {
                    switch (type) {
                        case 0:
                            if (shareDialog != null) {
                                shareDialog.updateBlacklistState(false);
                            }
                            break;
                        case 1:
                            break;
                    }
                    toastMessage = blacklistAction + "成功";
                } catch (Exception e) {
                    toastMessage = blacklistAction + "失败";
                    e.printStackTrace();
                }
            }


        });
    }

    /**
     * Logged-in users with joinMeet 1 open the editor with type 3, other logged-in users open the
     * detail page, and anyone else is sent to login.
     */
    public final void editPersonInfo() {
        if (UserManager.getInstance().isLogin()) {
            if (joinMeet == 1) {
                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, PersonDetailActivity.class);
                startActivity(intent);
            }
        } else {
            openLogin();
        }
    }

    public final void showShareDialog() {

        if (shareInfo == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        //分享标题
        String title = shareInfo.getTitle();
        // An empty share title falls back to a generated one whose wording depends on userType: 1
        // for a personal page, any other value for a company page.
        if (StringUtil.isEmpty(title)) {
            if (userType == 1) {
                title = username + "的个人主页，快来关注吧";
            } else {
                title = username + "的企业主页，快来关注吧";
            }

        }
        //分享内容
        String content = shareInfo.getContent();
        content = StringUtil.isEmpty(content) ? getString(R.string.share_default_content) : content;
        String url = shareInfo.getUrl();
        String logo = shareInfo.getPic();
        // The dialog and its options are built once. The blacklist and unfollow options are hidden
        // when the viewed id equals the logged-in uid, unfollow also needs follow to be 1, and the
        // report option compares against the myUid read in init.
        if (shareDialog == null) {
            ShareDialog.Builder builder = new ShareDialog.Builder(mContext, 2);
            //屏蔽自己的Uid不能屏蔽
            shareDialog = builder.showBlacklistOption(UserManager.getInstance().getUid() != userId).showUnfollowOption(UserManager.getInstance().getUid() != userId && follow == 1).showReportOption(userId != myUid).build();


        }
        // Both share entities are rebuilt on every call, so each opening carries the current
        // username, avatar, blacklist flag and remark name.
        ShareEntity shareEntity = new ShareEntity(String.valueOf(userId), title, url, content, logo, 2, 0, 0, 1, shareInfo.getDirect());
        shareEntity.setUserName(username);
        shareEntity.setUserAvatar(avatar);
        shareEntity.setIsUser(userType);
        LocalShareEntity localShareEntity = new LocalShareEntity(url, 2, String.valueOf(userId), inBlacklist == 1, remarkName, username,null);
        localShareEntity.setReportBelongId(userId);
        // Report type 1 marks a personal page and 2 any other page, matching userType.
        if (userType == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(userId);
        shareDialog.setShareData(shareEntity, localShareEntity, null);
        shareDialog.setShareListener(new ShareListener() {
            @Override
            public void onAddToBlacklist() {
                super.onAddToBlacklist();

                if (!UserManager.getInstance().isLogin()) {
                    openLogin();
                } else {
                    if (confirmDialog == null) {
                        confirmDialog = new ConfirmDialog(mContext);
                    }
                    confirmDialog.showConfirm(username, "确定", "取消");
                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateBlacklist(0, String.valueOf(userId));
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                }

            }

            @Override
            public void onRemoveFromBlacklist() {
                super.onRemoveFromBlacklist();
                if (!UserManager.getInstance().isLogin()) {
                    openLogin();
                } else {
                    updateBlacklist(1, String.valueOf(userId));
                }
            }
        });

    }

    /**
     * Logged-in users open the chat with this page's id as a string plus the name and avatar;
     * anyone else is sent to login.
     */
    public final void openChat() {
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", userId + "");
            intent.putExtra("nickname", username);
            intent.putExtra("headimagename", avatar);
            startActivity(intent);
        } else {
            openLogin();
        }

    }

    public final void showGiftDialog() {
        if (UserManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            // Gift source type 4, with both the recipient and the target set to this page's
            // userId.
            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
            giftSourceEntity.setType(4);
            giftSourceEntity.setToUid(userId);
            giftSourceEntity.setTargetId(userId);
            giftDialog.showGift(getSupportFragmentManager(), giftSourceEntity);
            // Clearing the field after showing means the next call constructs a new GiftDialog.
            giftDialog = null;
        } else {
            openLogin();
        }

    }

    /**
     * Every login prompt on this page goes through here, adding the PERSON_HOME extra set to 1.
     */
    public final void openLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }


    /**
     * 根据 tabs 创建各页面并绑定到 ViewPager
     */
    public final void initTabs() {
        // A raw list, so fragments of different classes can be held; the pager adapter receives it
        // together with tabs.
        List fragments = new ArrayList<>();
        if (tabs == null) {
            tabs = new ArrayList<>();
        }


        for (int i = 0; i < tabs.size(); i++) {

            // Tab types: 1, 4 and 5 are blend lists, 2 is the album, 3 is the data list and 6 is a
            // web page for the tab URL. Other types are dropped from tabs, so tabs and fragments
            // keep the same indices.
            switch (tabs.get(i).getType()) {
                case 1:
                    fragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 2:
                    //相册列表
                    fragments.add(AlbumFragment.newInstance(userId, listWho, listHowLong, follow, beFollowed));
                    break;
                case 3:
                    //资料界面
                    fragments.add(DataListFragment.newInstance(userId));
                    // Recorded after any earlier removals, so i is this tab's final position in
                    // the pager.
                    jiayouTabIndex = i;
                    break;
                case 4:
                    fragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    fragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 6:
                    //自定义界面
                    fragments.add(SystemWebViewFragment.newTabInstance(tabs.get(i).getUrl(), "", false, true));
                    break;
                default:
                    // Removing the entry and stepping i back keeps the loop on the element that
                    // slid into this index. Example: types [1, 7, 2] drop 7 at i = 1, i returns to
                    // 0, the loop moves to 1 and now reads type 2, giving fragments [blend,
                    // album].
                    tabs.remove(i);
                    i--;
                    break;
            }

        }

        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate their fragments.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        if (fragments.size() > 0) {
            // The scroll layout needs the visible page as its scroll container. Both here and in
            // onPageSelected each fragment is cast to ScrollableHelper.ScrollableContainer, so
            // every tab fragment type must implement it.
            scrollableLayout.getHelper().setCurrentContainer((ScrollableHelper.ScrollableContainer) fragments.get(0));
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                scrollableLayout.getHelper().setCurrentContainer((ScrollableHelper.ScrollableContainer) fragments.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Opens the data-list tab when enterFrom equals ENTER_FROM_JIAYOU and such a tab was
        // found; otherwise the first page stays selected.
        if (ENTER_FROM_JIAYOU.equals(enterFrom)) {
            if (jiayouTabIndex != -1) {
                mViewPager.setCurrentItem(jiayouTabIndex);
            }
        }
    }

    /**
     * A gift result rebuilds the tabs from the current list every time, and reloads the page data
     * only when the result reports success with the value 1.
     */
    public void onEvent(GiftResultEvent event) {
        initTabs();
        if (event.getIsSuccess() == 1) {
            getData();
        }
    }





    //滑动监听
    public final void setListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {

                // On personal pages (userType 1) the title bar fades in over the whole scroll
                // range: h = currentY / maxY, so 150 of 300 gives 0.5 for both the background and
                // the text alpha. Only when h is exactly 1 does the divider appear and the icons
                // switch to the grey tint; below that they stay white.
                if (userType == 1) {
                    float h = (float) currentY / (float) maxY;
                    rl_title.setBackgroundColor(ColorBlendUtil.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.white), h));
                    updateTitleAlpha(h);
                    if (h == 1) {
                        divider_bottom.setVisibility(View.VISIBLE);
                        updateIconColors(0);
                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        updateIconColors(1);
                    }
                }else{
                    // On other pages only the title text fades, over the first 200 pixels: a
                    // currentY of 50 gives 0.25, and beyond 200 the last value set is kept.
                    if (currentY <= 200) {
                        float h = currentY / 200.0f;
                        updateTitleAlpha(h);
                    }
                }

            }
        });
    }

    /**
     * A profile change rebuilds the tabs and then reloads the page data.
     */
    public void onEvent(UserInfoChangedEvent event) {
        initTabs();
        getData();
    }

    /**
     * Shows the event's name in both the title bar and the header.
     */
    public void onEvent(RemarkChangedEvent event) {
        tv_title_username.setText(event.getName());
        headerAdapter.setUsername(event.getName());

    }

    /**
     * Any open greeting dialog is closed first; the greeting is sent only when the event's tag
     * equals TAG, so greet events tagged for other pages are ignored here.
     */
    public void onEvent(PaiGreetEvent event) {
        if (greetDialog != null && greetDialog.isShowing()) {
            greetDialog.dismiss();
        }
        LogUtil.e(TAG, "PaiGreetEvent");
        if (event.getTag().equals(TAG)) {
            sendSayHi(event.getUid(), event.getNotifytext_id());
        }
    }


    public final void init() {
        // The isRegistered check keeps a second call from registering this activity on the bus
        // twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        Intent intent = getIntent();

        // The name and avatar from the caller reach the header at the end of getData; prefixing
        // the avatar with an empty string keeps intentAvatar non-null even when the extra is
        // missing.
        username = intent.getStringExtra("username");
        intentAvatar = "" + intent.getStringExtra("avatar");
        gender = intent.getIntExtra("genear", 0);
        intent.getAction();

        from24Active = intent.getBooleanExtra("enter_from_24_active", false);
        fromTotalActive = intent.getBooleanExtra("enter_from_total_active", false);
        activePosition = intent.getIntExtra("active_position", -1);
        fromZanActive = intent.getBooleanExtra("enter_from_zan_active", false);


        myUid = UserManager.getInstance().getUid();

        // Sizes the spacer to the status bar height so the title row sits below the status bar;
        // the cast requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        topSpace.setLayoutParams(layoutParams);


        hxUid = StringUtil.isEmpty(null) ? "0" : null;


        layoutManager = new VirtualLayoutManager(this);
        headerAdapter = new UserHeaderDelegateAdapter(this,  rv_header.getRecycledViewPool(),layoutManager,true);

        // A zero change duration stops item-change animations when refresh rebinds the header.
        if (rv_header.getItemAnimator() != null) {
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);

        ll_sayhi.setVisibility(View.GONE);
        // The same spinner dialog serves every blacklist request, and touching outside it does not
        // dismiss it.
        loadingDialog = DialogUtil.createProgressDialog(mContext);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setCanceledOnTouchOutside(false);

        setUniversalTitle(tv_title_username);
    }

    /**
     * A non-empty remark is shown in full-width brackets and an empty one hides the label; the
     * header adapter gets the value in both cases. This handler does not make the label visible
     * again; updateTitleAlpha does that when it next runs.
     */
    public void onEvent(RemarkNameEvent event) {
        remarkName = event.getRemarkName();
        if (!StringUtil.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.setRemarkName(remarkName);
    }

    public void onEvent(BlacklistChangedEvent event) {
        headerAdapter.onBlacklistChanged();
    }


    /**
     * Builds the page from a fixed JSON literal parsed with fastjson rather than from a request,
     * so every call produces the same entity. In that literal ext.user and share are null, tabs is
     * empty and is_user is 1. The personal branch therefore runs, userId keeps its current value,
     * and the name and avatar come from the intent extras applied at the end.
     */
    public final void getData() {
        CompanyActivityEntity gsonEntity = JSON.parseObject("{\"data\":{\"top\":[{\"data\":{\"user\":{\"uid\":0,\"user_id\":0,\"avatar\":\"用户头像\",\"is_avatar_verify\":0,\"gender\":0,\"is_vip\":0,\"badges\":[],\"username\":\"用户名\",\"signature\":\"\",\"is_followed\":-1,\"direct\":\"\",\"tags\":{\"is_join_meet\":0,\"groups\":[]}},\"remark_name\":\"\",\"fans\":0,\"follows\":0,\"hot\":0,\"cover\":1,\"attach\":null,\"ip_city\":\"IP归属地：未知\",\"title\":\"\",\"sub_title\":\"\",\"show_title\":0,\"items\":[],\"desc_status\":0,\"desc_content\":\"\",\"desc_direct\":\"\"},\"type\":134,\"line\":3}],\"head\":[{\"data\":{\"type\":404,\"text\":\"对方设置了隐私保护，\\n您无法查看他的信息\"},\"type\":140,\"line\":0}],\"feed\":[],\"ext\":{\"share\":null,\"wxMiniProgram\":null,\"tabs\":[],\"in_her_blacklist\":0,\"in_blacklist\":0,\"login_uid\":0,\"is_service_account\":0,\"is_follow\":0,\"is_be_followed\":0,\"home_page_privacy\":{\"user_list_who\":0,\"user_list_how_long\":0},\"is_user\":1,\"is_join_meet\":0,\"user\":null,\"remark_name\":\"\",\"store_type\":\"\",\"is_logoff\":0},\"cursor\":0,\"cursors\":\"0\"},\"ret\":0,\"text\":\"\",\"hasaffair\":0,\"expire_at\":0,\"affair\":null}", CompanyActivityEntity.class);
        dataEntity = gsonEntity.getData();
        CompanyActivityEntity.ExtItemEntity extEntity = dataEntity.getExt();
        // The try keeps a failure while reading the user fields from stopping the rest of the
        // load.
        try {

            if (extEntity.getUser() != null) {
                CompanyActivityEntity.ExtItemEntity.UserInfo userInfo = extEntity.getUser();
                userId = userInfo.getUser_id();
                hxId = userInfo.getHx_id() == null ? "" : userInfo.getHx_id();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // is_user 1 is a personal page. bindExtInfo must run before updateTitleBar, because it
        // sets the userType that updateTitleBar receives, and before bindHeadAndVisibility, which
        // reads the tabs it copies.
        if (dataEntity.getExt().getIs_user() == 1) {
            headerAdapter.setData(dataEntity);
            bindExtInfo(extEntity);
            bindHeadAndVisibility(dataEntity);
            updateTitleBar(userType);
        } else {

            // Other page types are shown as a web page at the share URL inside the shop container;
            // this branch needs ext share to be present.
            flShopContainer.setVisibility(View.VISIBLE);
            loadRootFragment(R.id.fl_shop_container, SystemWebViewFragment.newInstance(dataEntity.getExt().getShare().getUrl(), "", true));
        }


        // A logged-off account keeps the greeting view hidden; the try stops a failure here from
        // skipping the header refresh below.
        try{
            if(dataEntity.getExt().getIs_logoff() == 1){
                ll_sayhi.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The header always ends with the username field and the avatar from the intent, and is
        // then redrawn.
        headerAdapter.setUsername(username);
        headerAdapter.setAvatar(intentAvatar);
        headerAdapter.refresh();
    }



    /**
     * 获取对应type下的Entity对象
     *
     * @param object 当前的对象
     * @param clazz  Entity的类
     * @param <T>    Entity的泛型
     */
    public final <T> T getInfoFlowEntity(Object object, Class clazz) {
        try {
            return (T) JSON.parseObject(((JSONObject) object).toJSONString(), clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Copies the ext block into the fields used by sharing, tabs and the title; a null ext leaves
     * all of them unchanged.
     */
    public final void bindExtInfo(CompanyActivityEntity.ExtItemEntity ext) {


        if (ext == null) {
            return;
        }
        herBlacklist = ext.getIn_her_blacklist();
        tabs = ext.getTabs();
        follow = ext.getIs_follow();
        beFollowed = ext.getIs_be_followed();
        serviceAccount = ext.getIs_service_account();
        userType = ext.getIs_user(); // 1:个人，其他：企业

        CompanyActivityEntity.ExtItemEntity.UserInfo userInfo;
        // Name, avatar and remark are taken only when the payload carries a user, and the title
        // then starts fully transparent (alpha 0) until scrolling fades it in.
        if (ext.getUser() != null) {
            userInfo = ext.getUser();
            username = userInfo.getUsername();
            avatar = userInfo.getAvatar();
            remarkName = ext.getRemark_name();

            tv_title_username.setText(username);
            updateTitleAlpha(0);
        }

        joinMeet = ext.getIs_join_meet();

        // home_page_privacy is dereferenced directly, so ext must carry it.
        PrivacyEntity privacyEntity = ext.getHome_page_privacy();
        listHowLong = privacyEntity.getUser_list_how_long();
        listWho = privacyEntity.getUser_list_who();

        shareInfo = ext.getShare();
        inBlacklist = ext.getIn_blacklist();

        // Personal pages get a black root with dark status bar styling; other pages get a white
        // root with light styling.
        if (userType == 1) {
            cl_root.setBackgroundColor(getResources().getColor(R.color.black));
            StatusBarUtil.applyDarkBackground(this);
        } else {
            cl_root.setBackgroundColor(getResources().getColor(R.color.white));
            StatusBarUtil.applyLightBackground(this);
        }
    }

    /**
     * Refreshes the name and the optional bracketed remark, then applies alpha to the same base
     * colour for both: 0 makes the title invisible and 1 fully opaque. Unlike the RemarkNameEvent
     * handler, this also makes the remark label visible again when a remark exists.
     */
    public final void updateTitleAlpha(float alpha) {
        if (!StringUtil.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(username);
        tv_title_bakname.setTextColor(ColorBlendUtil.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorBlendUtil.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
    }

    /**
     * Personal pages start with a transparent bar, white icons and no divider. They also give the
     * scroll layout a toolbar height of 43 dp plus the status bar height: at density 3 with a 72
     * px status bar that is 129 + 72 = 201 px. Other pages get a white bar with a divider and grey
     * icons, and their toolbar height is left unchanged.
     */
    public final void updateTitleBar(int userType) {
        if (userType == 1) {
            updateIconColors(userType);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(DensityUtil.dp2px(this, 43) + StatusBarUtil.getStatusBarHeight(this));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            updateIconColors(userType);
        }
    }

    /**
     * The value 1 tints both icons white; any other value, including the 0 passed when the title
     * bar is fully shown, tints them grey.
     */
    public final void updateIconColors(int userType) {
        if (userType == 1) {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));

            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));

            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));

        }

    }


    /**
     * Sends a greeting request. On a success reply with a non-empty message, the returned chat
     * data is also pushed through the IM sender, whose result is ignored. The success toast
     * appears for any success reply, with or without a message, while failures and other return
     * codes show nothing.
     */
    public final void sendSayHi(int toUid, int hiId) {
        ApiClient.getInstance().create(ChatApi.class).sayHi(toUid, hiId, 0).enqueue(new ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int id) {
            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> jo, int ret) {
            }

            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> entity) {
                PaiChatEntity.PaiChatData chatEntity = entity.getData();
                if (chatEntity != null && chatEntity.getMessage() != null && chatEntity.getMessage().length() > 0) {
                    ImMessageSender.INSTANCE.sendMessage(chatEntity, new ImCore.SendCallback() {
                        @Override
                        public void onError(@NonNull2 QfMessage responseMessage, int msgId, @NonNull2 String msg) {
                        }

                        @Override
                        public void onSuccess(@NonNull2 QfMessage responseMessage) {
                        }
                    });
                }
                Toast.makeText(AnonymousPersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void clearPageExtras() {

    }

    /**
     * Takes the first head module of type 140 as the no-data description and ignores any later
     * ones; with the embedded payload that module exists and tabs are empty.
     */
    public final void bindHeadAndVisibility(CompanyActivityEntity.DataEntity dataEntity) {
        List<ModuleItemEntity> headEntity = dataEntity.getHead();
        NoDataEntity noDataEntity = null;
        if (headEntity != null && headEntity.size() > 0) {
            for (int i = 0; i < headEntity.size(); i++) {
                ModuleItemEntity module = headEntity.get(i);
                if (module.getType() == 140) {
                    noDataEntity = getInfoFlowEntity(module.getData(), NoDataEntity.class);
                    break;
                }
            }
        }


            // When an album result has set needsReload, nothing below runs, so the current tabs or
            // panel stay in place.
            if (!needsReload) {
                if (tabs != null && tabs.size() > 0) {
                    mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                    mViewPager.setVisibility(View.VISIBLE);
                    ll_blacklist.setVisibility(View.GONE);
                    initTabs();
                    clearPageExtras();
                } else {
                    // Without tabs the panel replaces the pager. It shows the icon for the no-data
                    // type and its text, or hides the greeting view when no such module was found,
                    // and scrolling is turned off because there is no page to scroll.
                    mPagerSlidingTabStrip.setVisibility(View.GONE);
                    mViewPager.setVisibility(View.GONE);
                    ll_blacklist.setVisibility(View.VISIBLE);
                    if (noDataEntity != null) {
                        clearPageExtras();
                        iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                        tv_black_msg.setText(noDataEntity.getText());
                    } else {
                        ll_sayhi.setVisibility(View.GONE);
                    }
                    scrollableLayout.setCanScroll(false);
                }
            }




    }

    /**
     * Reads the greeting setting from the skin config chain; a null global icon or chat entry
     * yields 0, and any exception along the chain is caught and also yields 0.
     */
    public int getSayHi(Context context) {
        int say_hi = 0;
        try {
            Global_icon gi = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (gi != null) {
                Chat chat = gi.getChat();
                if (chat != null) {
                    say_hi = chat.getSay_hi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return say_hi;
    }



}
