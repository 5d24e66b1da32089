/*
 * Shows a user's home page, or for non-personal accounts a web page, and handles the follow, chat,
 * blacklist, fan removal, gift and greeting actions on it. init(Bundle) binds the views, then
 * init() reads the target uid into hxUid from a deep link or the intent extras, and only then does
 * getData request the home payload for that uid. For a personal page (is_user 1) the response
 * fills the header adapter, applyExtInfo copies the ext fields into the activity's public fields,
 * applyDataEntity builds the tabs or a no-data panel, and the scroll listener fades the title bar.
 * For other accounts a web fragment is loaded into the shop container instead. The action methods
 * call the API and then update the shared fields such as follow and inBlacklist, redraw the header
 * and post events on the application bus, which init registers this activity with and onDestroy
 * unregisters it from.
 */
package com.pelmevex.app107059.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app107059.wedgit.dialog.ConfirmDialog;
import dialog.DialogUtil;

import account.UserManager;

import annotation.NonNull2;

import api.CompanyActivityApi;
import api.PublishForumApi;

import callback.ApiCallback;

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
import com.pelmevex.app107059.entity.pai.PaiHiEntity;
import com.pelmevex.app107059.fragment.person.AlbumFragment;
import com.pelmevex.app107059.fragment.person.BlendFragment;
import com.pelmevex.app107059.fragment.person.DataListFragment;
import com.pelmevex.app107059.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app107059.wedgit.Button.VariableStateButton;
import com.pelmevex.app107059.wedgit.dialog.ShareDialog;
import com.pelmevex.app107059.wedgit.dialog.SayHiDialog;
import com.quadalio.qfim.core.ImSession;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.my.UpdateMyFollowEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.RelationCheckCallback;
import com.qianfanyun.base.util.TaskUtil;
import com.pelmevex.app107059.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ColorBlendUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;

import config.AppConfig;

import constants.AppConstants;

import image.DisplayOptions;
import image.ImageLoader;

import im.ImMessageSender;

import java.util.ArrayList;
import java.util.List;

import api.ChatApi;

import events.ActiveEvent;
import events.BlacklistChangedEvent;
import events.FollowChangedEvent;
import events.FollowStatusEvent;
import events.HeaderRefreshEvent;
import events.RemarkChangedEvent;
import events.ZanActiveEvent;

import network.ApiClient;

import relation.RelationEvent;

import remark.RemarkNameEvent;

import retrofit2.Call;

import share.ShareListener;

import statusbar.StatusBarUtil;

import tabselect.OnTabSelectListener;

import com.pelmevex.app107059.http.ApiUrls;

/**
 * 个人主页信息流
 */

public class PersonHomeActivity extends BaseActivity {
    /**
     * When a request with this code returns RESULT_OK, onActivityResult reloads the page with
     * isRefresh true, so the tabs already built stay in place.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;//专辑请求
    public static final int REQUEST_CODE_LIST = 291;
    /**
     * Also passed to SayHiDialog as its tag; onEvent(PaiGreetEvent) only sends a greeting when the
     * event carries this same tag.
     */
    public static final String TAG = PersonHomeActivity.class.getSimpleName();
    public static final String BLACK_LIST_EXTRA = "BLACK_LIST";
    /**
     * Container of the floating action icon; tapping iv_active_company shows or hides the say-hi
     * and gift icons depending on the config checks in onClick.
     */
    @BindView(R.id.view_active_company)
    LinearLayout activeView;
    @BindView(R.id.iv_active_company)
    RImageView ivActive;
    @BindView(R.id.iv_sayhi_company)
    RImageView ivSayhi;
    @BindView(R.id.iv_gift_company)
    RImageView ivGift;
    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;
    @BindView(R.id.iv_avatar)
    ImageView ivTopAvatar;
    /**
     * Its label decides what a tap does in onClick: the follow label calls onFollowClick and the
     * chat label calls openChat. The scroll listener and changeFollow set the label and colour.
     */
    @BindView(R.id.bt_care_top)
    VariableStateButton btTopFollow;
    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;
    @BindView(R.id.divider_bottom)
    View divider_bottom;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    @BindView(R.id.cl_root)
    RelativeLayout cl_root;
    /**
     * Only used for non-personal pages, where getData loads a web fragment into it in place of the
     * header and tabs.
     */
    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;
    @BindView(R.id.rv_header)
    RecyclerView rv_header;
    /**
     * init sets its height to the status bar height so the title bar content sits below the status
     * bar.
     */
    @BindView(R.id.space_company)
    View topSpace;
    @BindView(R.id.tabs)
    QFSlidingTabLayout mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.icon_more)
    ImageView icon_more;
    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;
    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    public VirtualLayoutManager layoutManager;
    public UserHeaderDelegateAdapter headerAdapter;//头部适配器
    public CompanyActivityPagerAdapter pagerAdapter;
    /**
     * Last payload from getData. changeFollow, the scroll listener and the follow event handler
     * read its top list and ext, and those reads are wrapped in try blocks because this stays null
     * until the first successful response.
     */
    public CompanyActivityEntity.DataEntity dataEntity;
    /**
     * Replaced by applyExtInfo with the server's tab list, which may be null; initTabs drops
     * unknown tab types from it so its indices match the fragment list.
     */
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    public CompanyActivityEntity.ExtItemEntity.ShareBean shareInfo;//分享信息
    /**
     * Uid string taken from the intent or deep link; init turns a missing or empty value into "0",
     * and init(Bundle) shows the error page instead of loading in that case.
     */
    public String hxUid = "";//传递过来的uid
    /**
     * Numeric id of the page owner, filled from the response user in getData (or from the
     * blocked-user data); it stays 0 until a response arrives.
     */
    public int userId;
    public int serviceAccount = 0;//是否是服务号
    public int userType; //内容主体，1 为个人，否则为企业
    /**
     * Read by showShareDialog so the share dialog can offer adding or removing; updateBlacklist
     * flips it after a successful call.
     */
    public int inBlacklist = 0;//是否存在于我的黑名单 0 否；1 是
    public int herBlacklist = 0;//我是否在她的黑名单中 0 否；1 是
    public int myUid;
    public String hxId;//环信id
    public String username;//昵称
    public String remarkName;//备注名称
    public String avatar;//头像
    /**
     * Updated by changeFollow on success and by onEvent(FollowChangedEvent); the scroll listener
     * reads it to pick the follow or chat button.
     */
    public int follow; //是否关注:0未关注，1已关注
    public int beFollowed;//是否被关注
    public int joinMeet = 0; //是否参加线下见面会
    public ShareDialog shareDialog;
    public View popupAnchor;
    /**
     * Both privacy values start at -1 until applyExtInfo reads the home page privacy entity; they
     * are forwarded to AlbumFragment and to the list events posted after a follow change.
     */
    public int listWho = -1;
    public int listHowLong = -1;
    public boolean isVip = false;
    /**
     * Passed to the share dialog builder; it becomes false only in the blocked-user share path in
     * getData.
     */
    public boolean canShare = true;
    public boolean isGoToMain = false;
    public PopupWindow popupWindow;
    public ProgressDialog loadingDialog;
    public ProgressDialog waitDialog;
    /**
     * blacklistAction and toastMessage carry text between the stages of the updateBlacklist
     * callback; onAfter shows whatever message the earlier stage left.
     */
    public String blacklistAction = "";
    public String toastMessage = "";
    public CompanyActivityApi blacklistApi;
    public boolean from24Active = false;
    public boolean fromTotalActive = false;
    public boolean fromZanActive = false;
    /**
     * Position of this user in the list that opened the page, -1 when not given; copied into
     * ZanActiveEvent or ActiveEvent.
     */
    public int activePosition = -1;
    /**
     * Toggle state of the say-hi and gift icons shown next to the action icon.
     */
    public boolean actionsVisible = false;
    public String enterFrom;
    public ProgressDialog progressDialog;
    public SayHiDialog greetDialog;
    public RelationCheckCallback<ResultUserCheckRelationEntity> relationCheck;
    public ConfirmDialog confirmDialog;
    public GiftDialog giftDialog;
    public boolean needsReload = false;
    /**
     * Index of the type 3 tab, or -1 when there is none; initTabs uses it to open that tab when
     * enterFrom is "enter_jiayou".
     */
    public int jiayouTabIndex = -1;
    /**
     * Set after a successful follow change; the scroll listener then pushes the follow state into
     * the header once, when currentY is below 300.
     */
    public boolean needsHeaderUpdate = false;
    public String headAvatar;//头像

    /**
     * Adds the user to the blacklist when flag is 0 and removes them when flag is 1. The loading
     * dialog set up in init must already exist, since its message is set here without a null
     * check.
     */
    public final void updateBlacklist(int flag, String uid) {
        if (blacklistApi == null) {
            blacklistApi = new CompanyActivityApi();
        }
        // Any other flag leaves the previous action text and dialog message in place and still
        // sends the request.
        if (flag == 1) {
            blacklistAction = "移出黑名单";
            loadingDialog.setMessage("正在移出黑名单...");
        } else if (flag == 0) {
            blacklistAction = "拉进黑名单";
            loadingDialog.setMessage("正在加入黑名单...");
        }
        // The share button is disabled while the request runs so the share dialog can't start a
        // second blacklist call; onAfter enables it again.
        rl_share.setClickable(false);
        loadingDialog.show();

        blacklistApi.setBlacklist(String.valueOf(flag), uid, new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    if (flag == 1) {

                    } else if (flag == 0) {
                        // After blacklisting, the share dialog is told the user is no longer
                        // followed.
                        if (shareDialog != null) {
                            shareDialog.setFollowing(false);
                        }
                    }
                    toastMessage = blacklistAction + "成功";
                    // Flag 0 means the user is now in the blacklist, so inBlacklist becomes 1; the
                    // next showShareDialog passes this into LocalShareEntity.
                    if (flag == 0) {
                        inBlacklist = 1;
                    } else {
                        inBlacklist = 0;
                    }
                } catch (Exception e) {
                    // An exception while applying the result turns the toast into the failure
                    // text, even though the server call itself succeeded.
                    toastMessage = blacklistAction + "失败";
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                // Network or HTTP failure uses the generic request-failed string resource.
                toastMessage = mContext.getString(R.string.http_request_failed) + "";
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {

                // A non-success ret shows the server's text; concatenating with "" turns a null
                // text into the string "null".
                toastMessage = data.getText() + "";

            }

            @Override
            public void onAfter() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                // The toast is shown once per request, with the message set by whichever of the
                // three earlier callbacks ran.
                Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requires shareInfo, which applyExtInfo or the blocked-user share path sets; before that it
     * only shows a loading toast.
     */
    public final void showShareDialog() {
        if (shareInfo == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        // The display name falls back to "uid:" plus hxUid, for example "uid:42" when the username
        // is empty.
        String sreadName = username;
        if (TextUtils.isEmpty(username)) {
            sreadName = "uid:" + hxUid;
        }
        String shareTitle = shareInfo.getTitle();
        if (StringUtil.isEmpty(shareTitle)) {
            // An empty server title becomes a default sentence built from the name, with a
            // personal-page wording for userType 1 and a company-page wording otherwise.
            if (userType == 1) {
                shareTitle = sreadName + "的个人主页，快来关注吧";
            } else {
                shareTitle = sreadName + "的企业主页，快来关注吧";
            }
        }
        String content = shareInfo.getContent();
        if (StringUtil.isEmpty(content)) {
            content = getString(R.string.share_default_content);
        }
        String url = shareInfo.getUrl();
        String image = shareInfo.getPic();

        // The same platform value 2 goes to the dialog builder, ShareEntity and LocalShareEntity.
        int platform = 2;

        // The dialog is built only once, so the visibility flags for blacklist, unfollow, report,
        // mini program code, fan removal and share are taken from the state at the first call;
        // later follow changes reach it through setFollowing.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.Builder(mContext, platform)
                    .setShowBlacklist(UserManager.getInstance().getUid() != userId)
                    .setShowUnfollow(UserManager.getInstance().getUid() != userId && follow == 1)
                    .setShowReport(userId != myUid)
                    .setShowMiniProgramCode(AppConfig.getInstance().getShowAuthor() == 1)
                    .setShowRemoveFans(beFollowed == 1)
                    .setShowShare(canShare)
                    .build();
        }

        ShareEntity shareEntity = new ShareEntity("" + userId, shareTitle, url, content, image, platform, 0, 0, 1, shareInfo.getDirect());
        shareEntity.setUserName(sreadName);
        shareEntity.setUserAvatar(avatar);
        shareEntity.setIsUser(userType);
        // inBlacklist == 1 is passed in so the dialog can offer adding to or removing from the
        // blacklist.
        LocalShareEntity localShareEntity = new LocalShareEntity(url, platform, "" + userId, inBlacklist == 1, remarkName, sreadName, null);
        localShareEntity.setReportBelongId(userId);
        // Reports are typed 1 for a personal page and 2 for any other userType.
        if (userType == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(userId);
        // The author id is only attached when the app config's show-author value is 1, the same
        // condition that shows the mini program code option.
        if (AppConfig.getInstance().getShowAuthor() == 1) {
            localShareEntity.setAuthorId(userId);
        }
        shareDialog.showShare(shareEntity, localShareEntity, null);
        // A new listener is set on every call, replacing the one from the previous call on the
        // reused dialog.
        shareDialog.setShareListener(new ShareListener() {
            @Override
            public void onRemoveFans() {
                super.onRemoveFans();
                removeFans();
            }

            @Override
            public void onAddBlacklist() {
                super.onAddBlacklist();
                // 拉黑
                if (UserManager.getInstance().isLogin()) {
                    // The confirm dialog is reused and its confirm and cancel listeners are
                    // attached again each time.
                    if (confirmDialog == null) {
                        confirmDialog = new ConfirmDialog(mContext);
                    }
                    // The confirm text names the user, or hxUid when username is null.
                    confirmDialog.showInfo(username == null ? hxUid : username, "确定", "取消");
                    confirmDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flag 0 asks updateBlacklist to add this user.
                            updateBlacklist(0, userId + "");
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                } else {
                    goLogin();
                }
            }

            @Override
            public void onRemoveBlacklist() {
                super.onRemoveBlacklist();
                // 取消拉黑
                if (UserManager.getInstance().isLogin()) {
                    // Flag 1 asks updateBlacklist to remove this user.
                    updateBlacklist(1, userId + "");
                } else {
                    goLogin();
                }
            }
        });
    }

    /**
     * Follows the user when logged in, unless the other user has blacklisted the current user, in
     * which case only a long toast is shown.
     */
    public final void onFollowClick() {
        if (UserManager.getInstance().isLogin()) {
            if (herBlacklist == 1) { // 对方拉黑，无法关注
                Toast.makeText(mContext, "对方拒绝了你的关注", Toast.LENGTH_LONG).show();
            } else {
                // The message is set before changeFollow shows the wait dialog.
                waitDialog.setMessage("正在关注...");
                changeFollow(1);
            }
        } else {
            goLogin();
        }
    }

    /**
     * Opens the chat screen with the user's id, nickname and avatar as extras, or the login screen
     * when not logged in.
     */
    public final void openChat() {
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", userId + "");
            intent.putExtra("nickname", username);
            intent.putExtra("headimagename", avatar);
            startActivity(intent);
        } else {
            goLogin();
        }
    }

    /**
     * Opens the gift dialog with a source of type 4 whose receiver and target are both this user.
     */
    public final void openGift() {
        if (UserManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
            giftSourceEntity.setType(4);
            giftSourceEntity.setToUid(userId);
            giftSourceEntity.setTargetId(userId);
            giftDialog.showGift(getSupportFragmentManager(), giftSourceEntity);
            // The field is cleared right after showing, so the next tap creates a new GiftDialog.
            giftDialog = null;
        } else {
            goLogin();
        }
    }

    /**
     * The parameter is the wanted state, 1 to follow and 0 to unfollow; it shadows the field of
     * the same name, which is only written on success.
     */
    public final void changeFollow(final int follow) {
        // The top button is disabled until onAfter so repeated taps don't send parallel follow
        // requests.
        btTopFollow.setEnabled(false);
        // Dismissing first and then showing again makes the wait dialog appear with the message
        // the caller just set.
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog.show();
        }
        ApiClient.getInstance().create(PublishForumApi.class).followUser(userId + "", follow).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only ret 0 applies the new state; other rets and failures only reach onAfter.
                if (data.getRet() == 0) {
                    if (shareDialog != null) {
                        shareDialog.setFollowing(follow == 1);
                    }
                    PersonHomeActivity.this.follow = follow;
                    needsHeaderUpdate = true;
                    MyApplication.getBus().post(new FollowChangedEvent(userId + "", follow, false));
                    // At most one list event is posted: ZanActiveEvent takes precedence over
                    // ActiveEvent when several source flags are set.
                    if (fromZanActive) {
                        ZanActiveEvent zeg = new ZanActiveEvent();
                        zeg.setPosition(activePosition);
                        zeg.setFollow(follow);
                        zeg.setFromZanActive(fromZanActive);
                        zeg.setBeFollowed(beFollowed);
                        zeg.setListHowLong(listHowLong);
                        zeg.setListWho(listWho);
                        MyApplication.getBus().post(zeg);
                    } else if (from24Active || fromTotalActive) {
                        ActiveEvent eg = new ActiveEvent();
                        eg.setPosition(activePosition);
                        eg.setFrom24Active(from24Active);
                        eg.setFromTotalActive(fromTotalActive);
                        eg.setFollow(follow);
                        eg.setBeFollowed(beFollowed);
                        eg.setListHowLong(listHowLong);
                        eg.setListWho(listWho);
                        MyApplication.getBus().post(eg);
                    }
                    // After following, the top button turns into the orange chat button and
                    // finishTask is called with 2.
                    if (follow == 1) {
                        btTopFollow.setText("聊天");
                        btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                        TaskUtil.INSTANCE.finishTask(mContext, 2);
                    }
                    //发送关注消息变化
                    MyApplication.getBus().post(new FollowStatusEvent(userId, follow));
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }

            @Override
            public void onAfter() {
                // onAfter runs after every outcome, so the button is always enabled again and the
                // dialog closed.
                btTopFollow.setEnabled(true);
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                // The fan count in the first top item is adjusted and written back so the header
                // redraws; for example fans "10" becomes "11" for follow 1 and "9" for follow 0. A
                // missing payload, empty top list or non-numeric count throws inside the try and
                // leaves the header unchanged.
                try {
                    List<ModuleItemEntity> top = dataEntity.getTop();
                    ModuleItemEntity headEntity = dataEntity.getTop().get(0);
                    PersonHeadItemEntity headData = getInfoFlowEntity(headEntity.getData(), PersonHeadItemEntity.class);

                    int fansCount = Integer.parseInt(headData.getFans());
                    headData.setFans("" + (follow == 0 ? fansCount - 1 : fansCount + 1));
                    // The edited entity is serialized and parsed back so the item data is a JSON
                    // object again, the form getInfoFlowEntity expects.
                    headEntity.setData(JSON.parse(JSON.toJSONString(headData)));

                    top.set(0, headEntity);
                    dataEntity.setTop(top);
                    headerAdapter.setData(dataEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts the login screen with the PERSON_HOME extra set to 1.
     */
    public final void goLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }

    //取消关注弹框
    public final void initFollowPopup() {
        // The wait dialog is created only here; changeFollow and removeFans check it for null
        // before use.
        if (waitDialog == null) {
            waitDialog = DialogUtil.createProgressDialog(mContext);
            waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        popupAnchor = LayoutInflater.from(mContext).inflate(R.layout.item_unfollow_user, null);
        // The popup wraps its content and is created focusable, with the inflated unfollow item as
        // its only view.
        popupWindow = new PopupWindow(popupAnchor, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popupAnchor);
        popupWindow.setTouchable(true);
        // A transparent background drawable is set so the popup itself draws nothing behind the
        // item.
        ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent));
        popupWindow.setBackgroundDrawable(drawable);
        // Tapping the popup content closes it and unfollows (changeFollow(0)), or opens the login
        // screen when not logged in.
        popupAnchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().isLogin()) {
                    waitDialog.setMessage("正在取消关注...");
                    popupWindow.dismiss();
                    changeFollow(0);
                } else {
                    goLogin();
                }
            }
        });
    }

    /**
     * This builds one fragment per tab type. Unknown types are dropped from tabs, so fragments and
     * tabs keep the same indices that the adapter and the tab listener rely on.
     */
    public final void initTabs() {
        // Server data may give no tab list, so an empty list is used and no fragments are built.
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        // Fragments are added in the same order as tabs, so position i of the pager and the tab
        // strip maps to tabs.get(i).
        final List fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1: {
                    // Tab types 1, 4 and 5 all use BlendFragment, told apart by the type passed
                    // in.
                    fragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                }
                case 2: {
                    fragments.add(AlbumFragment.newInstance(userId, listWho, listHowLong, follow, beFollowed));
                    break;
                }
                case 3: {
                    fragments.add(DataListFragment.newInstance(userId));
                    // Remembers where the type 3 tab ended up after any earlier unknown tabs were
                    // removed.
                    jiayouTabIndex = i;
                    break;
                }
                case 4: {
                    fragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                }
                case 5: {
                    fragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                }
                case 6: {
                    // Type 6 tabs show the tab's URL in a web view fragment.
                    fragments.add(SystemWebViewFragment.newTabInstance(tabs.get(i).getUrl(), "", false, true));
                    break;
                }
                default:
                    tabs.remove(i);
                    i--;
                    break;
            }
        }

        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Up to three pages on each side of the current one are kept alive.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // The first fragment becomes the scroll container that ScrollableLayout hands scrolling
        // to; the cast requires every tab fragment to implement ScrollableContainer.
        if (fragments.size() > 0) {
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(0));
        }
        // Style 3 uses a bold title with a rounded indicator as wide as the title; style 2 uses a
        // bold title with a half-width indicator.
        if (AppConstants.TAB_STYLE == 3) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorStyle(3);
            mPagerSlidingTabStrip.setIndicatorCornerRadius(3);
            mPagerSlidingTabStrip.setIndicatorHeight(5);
            mPagerSlidingTabStrip.setIndicatorWidthEqualTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0, 0, 0, 0);
        }
        if (AppConstants.TAB_STYLE == 2) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorWidthHalfTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0, 0, 0, 0);
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Switching tabs makes the selected fragment the scroll container, so the header
                // collapses against the visible list.
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(position));
            }

            @Override
            public void onTabUnselect(int position) {

            }

            @Override
            public void onTabClick(int position) {

            }
        });
        // A page opened with enter_type "enter_jiayou" starts on the type 3 tab when one exists.
        if ("enter_jiayou".equals(enterFrom)) {
            if (jiayouTabIndex != -1) {
                mViewPager.setCurrentItem(jiayouTabIndex);
            }
        }
    }

    /**
     * The action icon is hidden only when say-hi is off (config value not 1) and gifts are closed
     * (close_gift 1); for example say_hi 0 with close_gift 0 keeps it visible for the gift.
     */
    public final void updateActiveVisibility() {
        if (getSayHi(mContext) != 1 && AppConfig.getInstance().getCloseGift() == 1) {
            activeView.setVisibility(View.GONE);
        } else {
            activeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes this user from the current user's fans, showing the wait dialog while the request
     * runs.
     */
    public final void removeFans() {
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog.setMessage("正在移除粉丝...");
            waitDialog.show();
        }
        // The request carries the current user's uid, the value 2 and this page's userId.
        ApiClient.getInstance().create(PublishForumApi.class).removeFans(UserManager.getInstance().getUid() + "", 2, userId).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // Success toasts and posts UpdateMyFollowEvent; failures and other rets only close
                // the dialog.
                Toast.makeText(mContext, "移除粉丝成功", Toast.LENGTH_SHORT).show();
                //发送关注变化
                MyApplication.getBus().post(new UpdateMyFollowEvent());
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }

            @Override
            public void onAfter() {
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            }
        });
    }

    /**
     * Order matters: the views must be bound before init() sizes them and builds the header, and
     * hxUid must be set by init() before getData uses it.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);
        // A missing, empty or "0" uid shows the error view and sends no request.
        if (hxUid == null || hxUid.equals("") || hxUid.equals("0")) {
            //错误页面
            mLoadingView.showError(false);
        } else {
            mLoadingView.showLoading(false);
            getData(false);
        }
        // The scroll listener is attached after the first load starts; it reads fields that
        // getData fills later.
        setListener();
    }

    /**
     * Called from onEvent(PaiGreetEvent) with the chosen greeting. The server reply's chat data is
     * sent through the IM sender only when its message is non-empty, and the success toast is
     * shown either way.
     */
    public final void sayHi(int uid, int notifyId) {
        ApiClient.getInstance().create(ChatApi.class).sayHi(uid, notifyId, 0).enqueue(new ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> paiChatDataBaseEntity) {
                final PaiChatEntity.PaiChatData paiChatData = paiChatDataBaseEntity.getData();
                if (paiChatData != null && paiChatData.getMessage() != null && paiChatData.getMessage().length() > 0) {
                    ImMessageSender.INSTANCE.send(paiChatData, new ImSession.SendCallback() {
                        @Override
                        public void onError(@NonNull2 QfMessage message, int what, @NonNull2 String error) {

                        }

                        @Override
                        public void onSuccess(@NonNull2 QfMessage message) {

                        }
                    });
                }
                Toast.makeText(PersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> data, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Single handler for the back, follow/chat, action, gift, say-hi and share views bound by
     * ButterKnife.
     */
    @OnClick({R.id.rl_finish, R.id.iv_sayhi_company, R.id.iv_active_company, R.id.bt_care_top, R.id.iv_gift_company, R.id.rl_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_share:
                showShareDialog();
                break;
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.bt_care_top:
                // The button's current label, set by the scroll listener or changeFollow, decides
                // between following and opening the chat.
                if ("关注".equals(btTopFollow.getText())) {
                    onFollowClick();
                } else if ("聊天".equals(btTopFollow.getText())) {
                    openChat();
                }
                break;
            case R.id.iv_active_company:
                // The action icon toggles the two small icons; each one is shown only when its
                // config allows it, say-hi for say_hi 1 and gift when close_gift is not 1.
                if (actionsVisible) {
                    actionsVisible = false;
                    ivSayhi.setVisibility(View.GONE);
                    ivGift.setVisibility(View.GONE);
                } else {
                    actionsVisible = true;
                    if (getSayHi(mContext) == 1) {
                        ivSayhi.setVisibility(View.VISIBLE);
                    } else {
                        ivSayhi.setVisibility(View.GONE);
                    }
                    if (AppConfig.getInstance().getCloseGift() == 1) {
                        ivGift.setVisibility(View.GONE);
                    } else {
                        ivGift.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.iv_gift_company:
                // Choosing gift or say-hi first collapses both icons, then starts the action.
                actionsVisible = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                openGift();
                break;
            case R.id.iv_sayhi_company:
                actionsVisible = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                getHiData();
                break;
            default:
                break;
        }
    }

    @Override
    public void setAppTheme() {
    }


    /**
     * Only a RESULT_OK answer to the album request reloads the page; other codes and results are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ALBUM_CODE) {
            try {
                // The reload passes isRefresh true so applyDataEntity keeps the current tabs and
                // fragments.
                needsReload = true;
                getData(true);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init so the bus stops delivering events to a destroyed
        // activity.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Updates the title bar as the header scrolls away, using the current follow, userType and
     * payload fields.
     */
    public final void setListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // A pending follow change reaches the header only once the page is scrolled back
                // near the top (currentY below 300).
                if (currentY < 300 && needsHeaderUpdate) {
                    needsHeaderUpdate = false;
                    headerAdapter.updateFollow(follow);
                }
                // For personal pages the fade follows the full scroll range; for example currentY
                // 150 with maxY 300 gives 0.5 alpha for the white background and the title text.
                if (userType == 1) {
                    float percent = (float) currentY / (float) maxY;
                    rl_title.setBackgroundColor(ColorBlendUtil.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.white), percent));
                    updateTitleAlpha(percent);
                    // Once fully collapsed the title bar switches to dark status bar text, shows
                    // the small avatar and grey icons, and shows the follow or chat button unless
                    // this is the user's own page or the account is logged off.
                    if (percent == 1) {
                        StatusBarUtil.setStatusBarDarkFont(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.VISIBLE);
                        try {
                            if (myUid != userId && dataEntity.getExt().getIs_logoff() == 0) {
                                if (follow == 0) {
                                    btTopFollow.setText("关注");
                                    btTopFollow.setBgColor(Color.parseColor("#4B8DFF"));
                                } else {
                                    btTopFollow.setText("聊天");
                                    btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                                }
                                btTopFollow.setVisibility(View.VISIBLE);
                            } else {
                                btTopFollow.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        divider_bottom.setVisibility(View.VISIBLE);
                        updateBackIcons(0);
                    } else {
                        StatusBarUtil.setStatusBarLightFont(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.GONE);
                        btTopFollow.setVisibility(View.GONE);
                        divider_bottom.setVisibility(View.GONE);
                        updateBackIcons(1);
                    }
                } else {
                    // Other pages fade only the title over the first 200 px, for example currentY
                    // 100 gives 0.5; beyond 200 the alpha is not updated further.
                    if (currentY <= 200) {
                        float percent = (float) currentY / 200;
                        updateTitleAlpha(percent);
                    }
                }
            }
        });
    }

    /**
     * Reads the launch parameters and sets up the header list and dialogs; it must run after view
     * binding and before getData.
     */
    public final void init() {
        // The check keeps a second call from registering the activity twice on the bus.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        String targetUid = null;
        // For a deep link the uid comes from the uid query parameter; without one the logged-in
        // user's own page is shown, or the login screen opens and this activity finishes.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            try {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    targetUid = uri.getQueryParameter("uid");
                    if (targetUid == null) {
                        if (UserManager.getInstance().isLogin()) {
                            targetUid = "" + UserManager.getInstance().getUid();
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }
                    }
                    enterFrom = uri.getQueryParameter("enter_type");
                    // isGoToMain records whether the deep link started this activity as the task
                    // root.
                    if (isTaskRoot()) {//校验是否任务栈顶
                        isGoToMain = true;
                    } else {
                        isGoToMain = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any error while reading the link sets the uid to "0", which leads to the error
                // page.
                targetUid = "0";
            }
        } else {
            // A normal start reads the uid, isGoToMain and enter_type from the extras.
            if (getIntent() != null) {
                if (getIntent().getExtras() != null) {
                    targetUid = getIntent().getStringExtra("uid");
                }
                isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
                enterFrom = getIntent().getStringExtra("enter_type");
            }
        }


        // These extras tell changeFollow and the follow event handler which list to notify and at
        // which position.
        from24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        fromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        fromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        myUid = UserManager.getInstance().getUid();
        // A null or empty uid becomes "0".
        targetUid = StringUtil.isEmpty(targetUid) ? "0" : targetUid;
        // The cast requires the spacer to sit inside a LinearLayout; its height is set to the
        // status bar height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(this);
        topSpace.setLayoutParams(params);
        hxUid = targetUid;
        layoutManager = new VirtualLayoutManager(this);
        // The header adapter shares the RecyclerView's pool and layout manager and gets the
        // scrollable layout.
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, scrollableLayout, false);
        if (rv_header.getItemAnimator() != null) {
            // Change animations are turned off so setData calls after a follow change redraw the
            // header in place.
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);
        if (myUid == userId) {
            activeView.setVisibility(View.GONE);
        } else {
            updateActiveVisibility();
        }

        // The loading dialog used by updateBlacklist is created here and can't be dismissed by
        // touching outside.
        loadingDialog = DialogUtil.createProgressDialog(mContext);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setCanceledOnTouchOutside(false);
        initFollowPopup();
        setUniversalTitle(tv_title_username);
    }


    /**
     * Copies the ext block of the home payload into the activity fields; a null ext leaves all
     * fields unchanged.
     */
    public final void applyExtInfo(CompanyActivityEntity.ExtItemEntity extObj) {
        if (extObj != null) {
            herBlacklist = extObj.getIn_her_blacklist();
            // tabs
            tabs = extObj.getTabs();
            // 是否关注
            follow = extObj.getIs_follow();
            beFollowed = extObj.getIs_be_followed();
            //是否是服务号
            serviceAccount = extObj.getIs_service_account();
            // 内容主体，1 为个人，否则为企业
            userType = extObj.getIs_user();
            if (extObj.getUser() != null) {
                // 昵称
                username = extObj.getUser().getUsername();
                // 头像
                avatar = extObj.getUser().getAvatar();
                remarkName = extObj.getRemark_name();
                tv_title_username.setText(username);
                // Alpha 0 keeps the title text invisible until the scroll listener fades it in.
                updateTitleAlpha(0);

            }
            // 是否参加了线下见面会
            joinMeet = extObj.getIs_join_meet();
            // 隐私展示的内容


            PrivacyEntity mPrivacyBean = extObj.getHome_page_privacy();

            listHowLong = mPrivacyBean.getUser_list_how_long();

            listWho = mPrivacyBean.getUser_list_who();

            // 分享信息

            shareInfo = extObj.getShare();
            inBlacklist = extObj.getIn_blacklist();
            // Personal pages get a black root and light status bar text; others a white root and
            // dark text.
            if (userType == 1) {
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtil.setStatusBarLightFont(this);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtil.setStatusBarDarkFont(this);
            }
        }
    }

    /**
     * 更新返回和更多图标的颜色
     */
    public final void updateBackIcons(int type) {
        if (type == 1) {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    /**
     * Sets the name and the remark, wrapped in full-width parentheses, and gives both the
     * color_333333 text colour at the given alpha; 0 makes them invisible and 1 fully opaque.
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
     * Type 1 (personal) gives a transparent bar without divider and tells ScrollableLayout the
     * toolbar height, 43 dp plus the status bar height; any other type gives a white bar with
     * divider.
     */
    public final void updateTitleBar(int type) {
        if (type == 1) {
            updateBackIcons(type);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(DensityUtil.dp2px(this, 30 + 13)
                    + StatusBarUtil.getStatusBarHeight(this));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            updateBackIcons(type);
        }
    }

    /**
     * Builds the lower part of the page: tabs when the ext gave any, otherwise a no-data panel. It
     * relies on applyExtInfo having set tabs first.
     */
    public final void applyDataEntity(CompanyActivityEntity.DataEntity companyActivityEntity, boolean isRefresh) {

        List<ModuleItemEntity> head = companyActivityEntity.getHead();
        NoDataEntity noData = null;

        // The first head item of type 140 is parsed as the no-data entity; later ones are ignored.
        if (head != null && head.size() > 0) {
            for (int i = 0; i < head.size(); i++) {
                ModuleItemEntity headEntity = head.get(i);
                if (headEntity.getType() == 140) {
                    noData = getInfoFlowEntity(headEntity.getData(), NoDataEntity.class);
                    break;
                }
            }
        }

        // A refresh changes nothing here, so the tabs and fragments built on the first load stay.
        if (!isRefresh) {
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                // The action icon is hidden on the user's own page and otherwise follows the
                // say-hi and gift config.
                if (myUid == userId) {
                    activeView.setVisibility(View.GONE);
                } else {
                    updateActiveVisibility();
                }
                initTabs();
            } else {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                if (noData != null) {
                    updateActiveVisibility();
                    //设置当前的黑名单提示图标和文字
                    iv_black_msg.setImageResource(NoDataEntity.getImg(noData.getType()));
                    tv_black_msg.setText(noData.getText());
                } else {
                    activeView.setVisibility(View.GONE);
                }
                //禁止滚动
                scrollableLayout.setCanScroll(false);
            }
        }
    }

    /**
     * Converts an item's data, which must be a fastjson JSONObject, into an instance of clz. Any
     * other type gives null; a null data throws NullPointerException, which this method does not
     * catch. The result is an unchecked cast, so a wrong clz only fails where the caller uses it.
     */
    public final <T> T getInfoFlowEntity(Object data, Class clz) {
        T result;
        try {
            String jsonStr = ((JSONObject) data).toJSONString();
            result = (T) JSON.parseObject(jsonStr, clz);
        } catch (ClassCastException e) {
            result = null;
        }
        return result;
    }

    //获取数据
    public final void getData(final boolean isRefresh) {
        // Loads the home page for hxUid; isRefresh is passed on to applyDataEntity so reloads keep
        // the existing tabs.
        mLoadingView.startLoading();
        ApiClient.getInstance().create(PublishForumApi.class).getUserHome(hxUid + "").enqueue(new ApiCallback<BaseEntity<CompanyActivityEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<CompanyActivityEntity.DataEntity> data) {


                // A response without data shows the empty view.
                if (data.getData() != null) {
                    dataEntity = data.getData();
                    CompanyActivityEntity.ExtItemEntity extObj = data.getData().getExt();
                    try {
                        // userId and hxId are taken from the response user, with a null hx id
                        // stored as "".
                        if (extObj.getUser() != null) {
                            CompanyActivityEntity.ExtItemEntity.UserInfo userInfo = extObj.getUser();
                            userId = userInfo.getUser_id();
                            hxId = userInfo.getHx_id() == null ? "" : userInfo.getHx_id();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Personal pages fill the header and fields in this order: header adapter, ext
                    // fields (which set tabs and userType), tab area, then the title bar for that
                    // userType.
                    if (data.getData().getExt().getIs_user() == 1) {
                        headerAdapter.setData(data.getData());
                        applyExtInfo(extObj);
                        applyDataEntity(data.getData(), isRefresh);
                        updateTitleBar(userType);
                        // The first top item is read as the person head entity to get the small
                        // title avatar and the VIP flag used by the greeting dialog.
                        PersonHeadItemEntity headData = getInfoFlowEntity(dataEntity.getTop().get(0).getData(), PersonHeadItemEntity.class);
                        headAvatar = headData.getUser().getAvatar();
                        isVip = headData.getUser().getIs_vip() == 1;
                        try {
                            ImageLoader.INSTANCE.loadImage(ivTopAvatar, headAvatar,
                                    DisplayOptions.Companion
                                            .newBuilder()
                                            .placeholder(R.mipmap.icon_default_avatar)
                                            .error(R.mipmap.icon_default_avatar).build());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A gender of 0 or the user's own page hides the action icon; gender 1
                        // shows the boy icon and any other value the girl icon.
                        if (headData.getUser().getGender() != 0 && myUid != userId) {
                            activeView.setVisibility(View.VISIBLE);
                            if (headData.getUser().getGender() == 1) {
                                ivActive.setImageResource(R.mipmap.ic_active_boy);
                            } else {
                                ivActive.setImageResource(R.mipmap.ic_active_girl);
                            }
                        } else {
                            activeView.setVisibility(View.GONE);
                        }
                    } else {
                        // Non-personal pages skip the header and tabs and show the share URL in a
                        // web fragment.
                        flShopContainer.setVisibility(View.VISIBLE);
                        SystemWebViewFragment fragment = SystemWebViewFragment.newInstance(data.getData().getExt().getShare().getUrl(), "", true);
                        loadRootFragment(R.id.fl_shop_container, fragment);
                    }
                    try {
                        // A logged-off account never shows the action icon, whichever branch ran
                        // above.
                        if (data.getData().getExt().getIs_logoff() == 1) {
                            activeView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mLoadingView.dismissLoadingView();
                } else {
                    mLoadingView.showEmpty();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<CompanyActivityEntity.DataEntity>> call, Throwable t, int code) {
                // A request failure shows the failed view, and tapping it closes the activity.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, 0);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CompanyActivityEntity.DataEntity> data, int ret) {
                if (mLoadingView != null) {
                    // Ret 10006 with data shows the blocked-user screen, filled from fields that
                    // sit directly on the data object; follow is kept as a local, so the field
                    // keeps its old value.
                    if (10006 == ret && data.getData() != null) {
                        userType = 1;
                        int follow = data.getData().getIs_follow();
                        inBlacklist = data.getData().getIn_blacklist();
                        userId = data.getData().getUser_id();
                        username = data.getData().getUsername();
                        beFollowed = data.getData().getIs_be_followed();

                        mLoadingView.showUserBlocked(userId + "", follow == 1, false, true, data.getText());
                        mLoadingView.setOnBackClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                        // The share icon on the blocked screen builds a minimal share entry whose
                        // URL is the base URL plus the profile path and userId, and turns canShare
                        // off before opening the share dialog.
                        mLoadingView.getShareIv().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareInfo = new CompanyActivityEntity.ExtItemEntity.ShareBean();
                                String url = ApiUrls.BASE_URL + "wap-view/homepage/profile/" + userId;
                                shareInfo.setDirect(url);
                                shareInfo.setUrl(url);
                                canShare = false;
                                // When the blocked data had no user id, the uid from the intent is
                                // parsed instead.
                                if (userId == 0) {
                                    userId = Integer.parseInt(hxUid);
                                }
                                showShareDialog();
                            }
                        });
                    } else {
                        // Any other ret shows the server text, and tapping the failed view closes
                        // the activity.
                        mLoadingView.showFailedText(false, data.getText());
                    }
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, 0);
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }


    /**
     * Loads the greeting choices for this user and shows them in the greeting dialog; the progress
     * dialog is created once and reused.
     */
    public final void getHiData() {
        if (progressDialog == null) {
            progressDialog = DialogUtil.createProgressDialog(PersonHomeActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在加载中...");
        }
        if (progressDialog != null) {
            progressDialog.show();
        }
        ApiClient.getInstance().create(ChatApi.class).getHiList(userId).enqueue(new ApiCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {

            @Override
            public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> data) {
                // A non-empty list opens the greeting dialog, built with TAG so
                // onEvent(PaiGreetEvent) recognises the answer; an empty list only shows the
                // server text.
                if (data.getData() != null && data.getData().size() > 0) {
                    if (greetDialog == null) {
                        greetDialog = new SayHiDialog(mContext, TAG);
                    }
                    greetDialog.showGreetings(userId, data.getData(), avatar, username, isVip);
                } else {
                    Toast.makeText(mContext, data.getText() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> data, int ret) {
                if (ret == 1560) {

                } else if (ret == 1561) {

                }
            }

            @Override
            public void onAfter() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });

    }

    /**
     * Returns the say_hi value from the skin config, or 0 when any level is missing or reading the
     * config throws.
     */
    public int getSayHi(Context context) {
        int sayHi = 0;
        try {
            Global_icon global_icon = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    sayHi = chat.getSay_hi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sayHi;
    }

    /**
     * Bus handler: passes a relation change for a user on to the header.
     */
    public void onEvent(RelationEvent relationChangedEvent) {
        headerAdapter.updateRelation(relationChangedEvent.getUserId(), relationChangedEvent.getRelation());
    }


    /**
     * Bus handler: stores the new remark name for later title updates and shows it in the title
     * and the header; an empty name hides the title remark.
     */
    public void onEvent(RemarkNameEvent remarkNameEvent) {
        remarkName = remarkNameEvent.getRemarkName();
        if (!StringUtil.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.updateRemarkName(remarkName);
    }

    public void onEvent(PaiGreetEvent paiGreetEvent) {
        LogUtil.e(TAG, "PaiGreetEvent");
        // Only greetings tagged with this activity's TAG send a greeting from here.
        if (paiGreetEvent.getTag().equals(TAG)) {
            sayHi(paiGreetEvent.getUid(), paiGreetEvent.getNotifytext_id());
        }
    }

    /**
     * Bus handler: shows a changed user name in the title and the header.
     */
    public void onEvent(RemarkChangedEvent remarkChangedEvent) {
        tv_title_username.setText(remarkChangedEvent.getUserName());
        headerAdapter.updateUserName(remarkChangedEvent.getUserName());
    }

    /**
     * Bus handler: asks the header to refresh its blacklist state.
     */
    public void onEvent(BlacklistChangedEvent blacklistChangedEvent) {
        headerAdapter.refreshBlacklist();
    }

    /**
     * A successful gift reloads the page with isRefresh true so the header counts update without
     * rebuilding the tabs.
     */
    public void onEvent(GiftResultEvent giftResultEvent) {
        if (giftResultEvent.getIsSuccess() == 1) {
            getData(true);
        }
    }

    /**
     * Bus handler: hands the event's data to the header for a refresh.
     */
    public void onEvent(HeaderRefreshEvent headerRefreshEvent) {
        headerAdapter.refreshHeader(headerRefreshEvent.getData());
    }

    /**
     * Mirrors changeFollow's success steps for a follow change made on another page; events not
     * marked as coming from another page return at once.
     */
    public void onEvent(FollowChangedEvent event) {
        if (!event.isFromOtherPage()) {
            return;
        }
        int follow = event.getFollow();
        if (shareDialog != null) {
            shareDialog.setFollowing(follow == 1);
        }
        PersonHomeActivity.this.follow = follow;
        if (PersonHomeActivity.this.fromZanActive) {
            ZanActiveEvent zeg = new ZanActiveEvent();
            zeg.setPosition(PersonHomeActivity.this.activePosition);
            zeg.setFollow(follow);
            zeg.setFromZanActive(PersonHomeActivity.this.fromZanActive);
            zeg.setBeFollowed(PersonHomeActivity.this.beFollowed);
            zeg.setListHowLong(PersonHomeActivity.this.listHowLong);
            zeg.setListWho(PersonHomeActivity.this.listWho);
            MyApplication.getBus().post(zeg);
        } else if (PersonHomeActivity.this.from24Active || PersonHomeActivity.this.fromTotalActive) {
            ActiveEvent eg = new ActiveEvent();
            eg.setPosition(PersonHomeActivity.this.activePosition);
            eg.setFrom24Active(PersonHomeActivity.this.from24Active);
            eg.setFromTotalActive(PersonHomeActivity.this.fromTotalActive);
            eg.setFollow(follow);
            eg.setBeFollowed(beFollowed);
            eg.setListHowLong(PersonHomeActivity.this.listHowLong);
            eg.setListWho(PersonHomeActivity.this.listWho);
            MyApplication.getBus().post(eg);
        }
        // Unlike changeFollow, a follow here hides the top button instead of turning it into the
        // chat button.
        if (follow == 1) {
            PersonHomeActivity.this.btTopFollow.setVisibility(View.GONE);
            TaskUtil.INSTANCE.finishTask(mContext, 2);
        }
        //发送关注消息变化
        MyApplication.getBus().post(new FollowStatusEvent(PersonHomeActivity.this.userId, follow));
        // Adjusts the cached fan count by one and also marks the header user as followed or not;
        // for example fans "5" with follow 0 becomes "4". Any parse or payload error leaves the
        // header unchanged.
        try {
            List<ModuleItemEntity> top = dataEntity.getTop();
            ModuleItemEntity headEntity = dataEntity.getTop().get(0);
            PersonHeadItemEntity headData = getInfoFlowEntity(headEntity.getData(), PersonHeadItemEntity.class);

            int fansCount = Integer.parseInt(headData.getFans());
            headData.setFans("" + (follow == 0 ? fansCount - 1 : fansCount + 1));
            headData.getUser().setIs_followed(follow);
            headEntity.setData(JSON.parse(JSON.toJSONString(headData)));

            top.set(0, headEntity);
            dataEntity.setTop(top);
            headerAdapter.setData(dataEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
