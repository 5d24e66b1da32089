/*
 * Sets up the app process at start and holds state that many screens share. onCreate fills app
 * info, storage, routing, the event bus, image loading and activity lifecycle tracking. It then
 * runs lateInit only when the stored privacy flag is set, and lateInit starts the SDKs, the IM
 * client, analytics and the content modules. The lifecycle callbacks count started activities to
 * tell foreground from background, and that count drives notification clearing, the start ad, the
 * config refresh and IM reconnection. Delegates set on the router, event bus, emoji, adapter and
 * network-error registries let library code call back into app classes, while many static fields
 * serve as process-wide caches that screens read and write directly.
 */
package com.pelmevex.app107059;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.database.CursorWindow;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.activity.Chat.AlertDialog;
import com.pelmevex.app107059.activity.Chat.ApplyAddGroupActivity;
import com.pelmevex.app107059.activity.Chat.BaiduMapActivity;
import com.pelmevex.app107059.activity.Chat.ChatActivity;
import com.pelmevex.app107059.activity.Chat.ChatFriendActivity;
import com.pelmevex.app107059.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app107059.activity.Chat.MessageCommentNoticeActivity;
import com.pelmevex.app107059.activity.Chat.MessageLikeActivity;
import com.pelmevex.app107059.activity.Chat.VoiceCallMsgActivity;
import com.pelmevex.app107059.activity.DebugInfoActivity;
import com.pelmevex.app107059.activity.Forum.ForumPlateActivity;
import com.pelmevex.app107059.activity.Forum.ForumPublishActivity;
import com.pelmevex.app107059.activity.Forum.ForumSearchActivity;
import com.pelmevex.app107059.activity.Forum.RankListActivity;
import com.pelmevex.app107059.activity.Forum.SystemPostActivity;
import com.pelmevex.app107059.activity.GiftListActivity;
import com.pelmevex.app107059.activity.GuideActivity;
import com.pelmevex.app107059.activity.HomeSpecialTopicActivity;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.My.MyDraftActivity;
import com.pelmevex.app107059.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app107059.activity.My.PersonDetailActivity;
import com.pelmevex.app107059.activity.My.PersonHomeActivity;
import com.pelmevex.app107059.activity.My.PopularityListActivity;
import com.pelmevex.app107059.activity.My.SelectContactsActivity;
import com.pelmevex.app107059.activity.My.SetBakNameActivity;
import com.pelmevex.app107059.activity.My.UploadFileDetailActivity;
import com.pelmevex.app107059.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app107059.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app107059.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app107059.activity.My.wallet.PayActivity;
import com.pelmevex.app107059.activity.Pai.PaiDetailActivity;
import com.pelmevex.app107059.activity.Pai.PaiLikeListActivity;
import com.pelmevex.app107059.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app107059.activity.Pai.PaiNewTopicActivity;
import com.pelmevex.app107059.activity.Pai.PaiPublishActivity;
import com.pelmevex.app107059.activity.Pai.PaiTagActivity;
import com.pelmevex.app107059.activity.Pai.Pai_NearDynamicActivity;
import com.pelmevex.app107059.activity.Pai.RewardActivity;
import com.pelmevex.app107059.activity.Pai.VideoPlayActivity;
import com.pelmevex.app107059.activity.Setting.ManagerAccountActivity;
import com.pelmevex.app107059.activity.StartActivity;
import com.pelmevex.app107059.activity.VideoFullScreenActivity;
import com.pelmevex.app107059.activity.circle.CircleMemberActivity;
import com.pelmevex.app107059.activity.expression.ExpressionSortActivity;
import com.pelmevex.app107059.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.pelmevex.app107059.activity.live.StartLiveActivity;
import com.pelmevex.app107059.activity.photo.CaptureActivity;
import com.pelmevex.app107059.activity.photo.NewCropImageActivity;
import com.pelmevex.app107059.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app107059.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app107059.activity.photo.SeeSelectedPhotoActivity;
import com.pelmevex.app107059.activity.photo.editpic.EditPicActivity;
import com.pelmevex.app107059.activity.photo.refactor.NewCameraActivity;
import com.pelmevex.app107059.activity.photo.refactor.NewEditPicListActivity;
import com.pelmevex.app107059.activity.photo.refactor.NewEditVideoActivity;
import com.pelmevex.app107059.activity.photo.refactor.NewFilePhotoSeeSelectedActivity;
import com.pelmevex.app107059.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app107059.activity.photo.refactor.NewPublishEditPhotoActivity;
import com.pelmevex.app107059.activity.photo.refactor.NewViewVideoActivity;
import com.pelmevex.app107059.activity.publish.edit.video.NewPublishEditVideoActivity;
import com.pelmevex.app107059.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app107059.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app107059.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app107059.activity.weather.SearchCityActivity;
import com.pelmevex.app107059.activity.weather.WeatherDetailActivity;
import com.pelmevex.app107059.base.retrofit.NetErrorHandler;
import com.pelmevex.app107059.entity.GoldLevelEntity;
import com.pelmevex.app107059.entity.chat.MyGroupEntity;
import com.pelmevex.app107059.entity.chat.ResultContactsEntity;
import com.pelmevex.app107059.entity.forum.ForumListActivityEntity;
import com.pelmevex.app107059.fragment.channel.ChannelFragment;
import com.pelmevex.app107059.fragment.circle.OtherZhibuActivity;
import com.pelmevex.app107059.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app107059.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app107059.util.AccountUtil;
import com.pelmevex.app107059.util.ActivityNavigator;
import com.pelmevex.app107059.util.AffairUiUtils;
import com.pelmevex.app107059.util.AppHelper;
import com.pelmevex.app107059.util.BuildInfo;
import com.pelmevex.app107059.util.NetworkConfig;
import com.pelmevex.app107059.util.ResumeFlag;
import com.pelmevex.app107059.util.WebViewInitializer;
import com.pelmevex.app107059.util.log.ImLogRecorder;
import com.pelmevex.app107059.webviewlibrary.SystemWebviewActivity;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity;
import com.quadalio.DisplayRules;
import com.pelmevex.app107059.base.module.BaseQfDelegateAdapter;
import com.quadalio.qfim.core.ImAccountVerifier;
import com.quadalio.qfim.core.QfImClient;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app107059.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.event.UpdateModuleEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatHistoryEvent;
import com.qianfanyun.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity;
import com.qianfanyun.base.entity.gold.AffairEntity;
import com.qianfanyun.base.entity.gold.JudgeNewGiftEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.pelmevex.app107059.entity.UserInfoEntity;
import com.qianfanyun.base.retrofit.rx.BaseObserver;
import com.qianfanyun.base.retrofit.rx.ResultTransformer;
import com.qianfanyun.base.retrofit.rx.SchedulerTransformer;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.util.BaseInitializer;
import com.qianfanyun.base.util.DeviceTokenHolder;
import com.qianfanyun.base.util.EmojiProvider;
import com.qianfanyun.base.util.EventBusProvider;
import com.qianfanyun.base.util.GdtHelper;
import com.qianfanyun.base.util.NotificationHelper;
import com.qianfanyun.base.util.ScreenAdapter;
import com.qianfanyun.base.util.SignUtil;
import com.qianfanyun.base.wedgit.DebugSwitch;
import com.qianfanyun.base.wedgit.expression.ExpressionManager;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.wangjing.dbhelper.model.AddImgTextEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.InitChecker;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ResourceUtil;
import com.wangjing.utilslibrary.StringUtil;

import api.PublishForumApi;
import appinfo.AppInfo;
import com.qianfanyun.base.util.DeviceInfo;
import chathelper.ChatNotifyManager;
import chathelper.ImConnector;
import chathelper.ImSendHelper;
import config.AppConfig;
import csjcontent.CsjContentManager;
import db.DbInitializer;
import database.ViewHistoryDao;
import de.greenrobot.event.EventBus;
import event.FullAdEvent;
import image.ImageLoader;
import live.LiveWindowHelper;
import logupload.LogUploader;
import location.LocationManager;
import mediacontent.MediaContentManager;
import network.ApiClient;
import neterror.NetErrorRegistry;
import plate.PlateAdapterFactory;
import plate.PlateAdapterHolder;
import router.QfRouter;
import router.RouteRegistry;
import router.RouterDelegate;
import settings.AppSettings;
import startup.StartupHelper;
import statistics.EmptyStatisticsTracker;
import statistics.StatisticsTracker;
import statusbar.StatusBarUtil;
import tongdun.TongdunHelper;
import tracker.ActivityTracker;
import account.UserManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.LogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Android creates one instance of this class per process, before any activity, and calls
 * attachBaseContext and then onCreate on it; the statics below therefore live as long as the
 * process.
 */
public class MyApplication extends Application {

    /**
     * Built lazily by getBus rather than in onCreate, so code that reads the field directly sees
     * null until the first getBus call; every register and post in this class goes through getBus.
     */
    public static EventBus bus;
    public static final String TAG = "MyApplication";
    /**
     * -1 means nothing is cached yet, and the no-argument setIsHasSearch then falls back to the
     * stored "hasSearch" value, which defaults to 0.
     */
    public static int hasSearchCache = -1;
    /**
     * The same -1 marker that hasSearchCache starts with; the read path compares against the
     * literal -1.
     */
    public static final int noSearchValue = -1;
    /**
     * Set to this application in onCreate. Static helpers such as getSiteId, getUmid,
     * getNetworkType and getInstance dereference it, so they work only after onCreate has run.
     */
    public static Context mContext;
    /**
     * Created empty in onCreate and afterwards only refilled in place by addAllForumData, so a
     * reference taken from getParentForumsList keeps seeing the current data; followForumPlate and
     * the two restart methods also read or clear it.
     */
    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForumsList;
    public static List<MyGroupEntity.MyGroupList.MyGroupData> groupEntityList;
    /**
     * Set true when the IM server reports a login on another device, and set back to false in
     * onAfter once the login-status request ends. While it is true, onActivityStarted does not
     * reconnect IM.
     */
    public static boolean otherDeviceLogin = false;//其他设备登录
    public static JudgeNewGiftEntity.DataEntity judgeNewData;
    public static String sync_avatar_path;
    public static String init_avatar_path;
    public static ResultContactsEntity.ContactsDataEntity contactsDataEntity;
    public static String cachedString;
    public static String rewardTxt;

    /**
     * Returns one process-wide EventBus created here with new, not the library's default instance;
     * the delegate from registerEventBus sends library posts to this same bus.
     */
    public static EventBus getBus() {
        if (bus == null) {
            bus = new EventBus();
        }
        return bus;
    }

    /**
     * id 映射
     */
    public static final Map<String, String> hxIdMap = new HashMap<>();

    /**
     * 状态
     */
    public static final Map<String, Boolean> dialogStates = new HashMap<>();

    public static ResultContactsEntity.ContactsDataEntity getContactsDataEntity() {
        return contactsDataEntity;
    }

    /**
     * Copies the elements of the given entity's two lists into the cached holder instead of
     * keeping the argument, so later changes to the argument's lists do not show here. An existing
     * holder is reused and cleared first, so code that already holds it sees the new content, and
     * a null argument drops the cache.
     */
    public static void setContactsDataEntity(ResultContactsEntity.ContactsDataEntity entity) {
        if (entity != null) {
            if (contactsDataEntity != null) {
                if (contactsDataEntity.getFixed() != null) {
                    contactsDataEntity.getFixed().clear();
                }
                if (contactsDataEntity.getList() != null) {
                    contactsDataEntity.getList().clear();
                }
            } else {
                // On the first call a fresh holder is made, and its getFixed and getList must
                // return non-null lists because addAll is called on them right below.
                contactsDataEntity = new ResultContactsEntity.ContactsDataEntity();
            }
            contactsDataEntity.getFixed().addAll(entity.getFixed());
            contactsDataEntity.getList().addAll(entity.getList());
        } else {
            contactsDataEntity = null;
        }
    }

    /**
     * 保存name对应的hxId
     *
     * @param name name
     * @param hxId hxId
     */
    public static void addId(String name, String hxId) {
        // Both the name and the id must be non-empty, and an empty pair is ignored, so this method
        // never stores empty keys or values.
        if (!StringUtil.isEmpty(name) && !StringUtil.isEmpty(hxId)) {
            if (hxIdMap != null) {
                hxIdMap.put(name, hxId);
            }
        }
    }

    /**
     * 取出name对应的hxId
     *
     * @param name name
     * @return hxId
     */
    public static String getHxId(String name) {
        // Returns an empty string, not null, when the name is empty or has no mapping.
        String hxId = "";
        if (!StringUtil.isEmpty(name)) {
            if (hxIdMap.containsKey(name)) {
                hxId = hxIdMap.get(name);
            }
        }
        return hxId;
    }

    /**
     * 保存Dialog状态
     *
     * @param name  name唯一标志
     * @param state 状态
     */
    public static void setCustomDialogState(String name, boolean state) {
        // An empty name is ignored, so no state is stored under it.
        if (!StringUtil.isEmpty(name)) {
            if (dialogStates != null) {
                dialogStates.put(name, state);
            }
        }
    }

    /**
     * 获取自定义dialog状态
     *
     * @param name name
     * @return 状态
     */
    public static boolean getDialogState(String name) {
        // Defaults to false for an empty or unknown name, so a name that was never set reads the
        // same as one set to false.
        boolean state = false;
        if (!StringUtil.isEmpty(name)) {
            if (dialogStates.containsKey(name)) {
                state = dialogStates.get(name);
            }
        }
        return state;
    }

    /**
     * Holds the LoginAuthActivity most recently started, set in onActivityStarted.
     */
    public static Context umAuthContext;
    /**
     * 为false时跳过一次回到前台的处理
     */
    public static boolean showAd = true;
    /**
     * Read only when the last activity stops on the listed sites: true shows the background toast,
     * and false skips the toast once and sets the flag back to true.
     */
    public static boolean showHackHint = true; // 是否显示提示的标志

    /**
     * 上次更新配置的时间
     */
    public static long mConfigLastUpdateTime;
    /**
     * While this is true, the three-hour config refresh in onActivityStarted is skipped, so the
     * interval check starts to apply only once the flag has been set to false.
     */
    public static boolean mIsConfigFirstConfig = true; // 是否首次获取配置

    /**
     * Casts the window's decor view to ViewGroup; getRootView uses it to find android.R.id.content
     * when an AuthWebVeiwActivity starts.
     */
    public final ViewGroup getDecorView2(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /**
     * Registers the simple class name of ForumPlateActivity; onCreate calls it right after
     * initRouter.
     */
    public final void registerForumPlateRoute() {
        RouteRegistry.INSTANCE.register(ForumPlateActivity.class.getSimpleName());
    }

    /**
     * 检测调试状态
     */
    public final void startSafeGuard() {
        // If the app is built debuggable the process ends at once. Otherwise a background thread
        // checks every 100 ms for an attached Java debugger or a non-zero tracer pid and ends the
        // process on either, and one more tracer check runs on the calling thread right after the
        // thread starts.
        if (isDebuggable()) {
            System.exit(0);
        }
        Thread thread = new Thread(new Runnable() {
            public void run() {
                while (true) {
                    try {
                        // The sleep comes first in each pass, so the first check on this thread
                        // runs about 100 ms after start; the check at the end of the method covers
                        // that gap.
                        Thread.sleep(100);
                        if (Debug.isDebuggerConnected()) {
                            System.exit(0);
                        }
                        if (isTracerAttached()) {
                            System.exit(0);
                        }
                    } catch (InterruptedException e2) {
                        // An interrupt is caught inside the loop and only printed, so it does not
                        // stop the polling; the loop has no exit other than ending the process.
                        e2.printStackTrace();
                    }
                }
            }
        }, "SafeGuardThread");
        thread.start();
        if (isTracerAttached()) {
            System.exit(0);
        }
    }

    /**
     * Reads the kernel's /proc/<pid>/status text for this process and looks for the TracerPid
     * line. For example, "TracerPid:\t0" splits on ':' into two parts and trims to 0, giving
     * false, while "TracerPid:\t1234" gives true. Any read or parse failure is printed and gives
     * false.
     */
    public final boolean isTracerAttached() {
        // Locale.US keeps the pid in ASCII digits whatever the device locale is, so the path
        // always names a real proc entry.
        String filePath = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid());
        File status = new File(filePath);
        try {
            BufferedReader reader = new BufferedReader(new FileReader(status));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.contains("TracerPid")) {
                    String[] parts = line.split(":");
                    // A TracerPid line that does not split into exactly two parts is skipped
                    // instead of parsed.
                    if (parts.length == 2) {
                        int pid = Integer.parseInt(parts[1].trim());
                        if (pid != 0) {
                            return true;
                        }
                    }
                }
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Static access to the tracer check, for callers that hold an application reference.
     */
    public static boolean isTracerAttachedStatic(MyApplication application) {
        return application.isTracerAttached();
    }

    /**
     * Increments and returns the shared counter under the class lock. The counter starts at 1, so
     * the first call returns 2 and the next returns 3.
     */
    public static int addchannelAuth() {
        synchronized (MyApplication.class) {
            channelAuthCounter++;
            return channelAuthCounter;
        }
    }

    /**
     * Only reads, and never fills the cache: it returns the cached value once setIsHasSearch(int)
     * has run, and otherwise the persisted "hasSearch" value with default 0, so each call before a
     * set goes to AppConfig.
     */
    public static int setIsHasSearch() {
        if (hasSearchCache == -1)
            return AppConfig.getInstance().getInt("hasSearch", 0);
        else
            return hasSearchCache;
    }

    /**
     * Updates memory and storage in one step. Setting -1 makes later reads fall back to storage,
     * which now also holds -1.
     */
    public static void setIsHasSearch(int isHasSearch) {
        hasSearchCache = isHasSearch;
        AppConfig.getInstance().putInt("hasSearch", hasSearchCache);
    }

    /**
     * Picks the key resource by matching lbs_type against three fixed names. Any other value
     * leaves the key empty and still calls initMap with it, and an init failure is only logged, so
     * lateInit carries on.
     */
    public void initMapSdk() {
        String apiKey = "";
        if ("gaode".equals(mContext.getString(R.string.lbs_type))) {
            LogUtil.d("gaode 初始化");
            apiKey = mContext.getString(R.string.map_api_key);
        } else if ("baidu".equals(mContext.getString(R.string.lbs_type))) {
            LogUtil.d("百度 初始化");
            apiKey = mContext.getString(R.string.location_baidu_api_key);
        } else if ("huawei".equals(mContext.getString(R.string.lbs_type))) {
            LogUtil.d("huawei 初始化");
            apiKey = mContext.getString(R.string.huawei_map_api_key);
        }
        try {
            LocationManager.getInstance().initMap(getApplicationContext(), apiKey, getResources().getBoolean(R.bool.isHuaWeiPoiCacheOpen));
        } catch (Exception e) {
            LogUtil.d("地图初始化异常");
        }
    }

    /**
     * 应用是否可调试
     */
    public boolean isDebuggable() {
        // True when the manifest's debuggable bit is set in ApplicationInfo.flags; startSafeGuard
        // ends the process in that case.
        return (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    // 预留的初始化方法
    public final void reservedInit() {
    }

    /** The device id sent with content requests. */
    public static String getDeviceId_2() {
        return AppHelper.getDeviceId(mContext);
    }

    public static int getSiteId() {
        // Read from resources on each call; this needs mContext to be set by onCreate.
        return mContext.getResources().getInteger(R.integer.site_id);
    }

    /**
     * Returns the cached "umid" from AppConfig when it is non-empty. Otherwise it asks the SDK and
     * stores a non-empty answer so later calls skip the SDK; an empty answer is not stored, so the
     * next call asks again.
     */
    public static String getUmid() {
        if (!TextUtils.isEmpty(AppConfig.getInstance().getString("umid", ""))) {
            return AppConfig.getInstance().getString("umid", "");
        }
        String umid = UMConfigure.getUMIDString(mContext);
        if (TextUtils.isEmpty(umid)) {
            return "";
        } else {
            // 保存Umid到本地
            AppConfig.getInstance().putString("umid", umid);
            return umid;
        }

    }

    /**
     * Runs its steps in a fixed order. AppInfo is filled first because later steps read from it
     * (the image loader uses AppInfo.userAgent), and MMKV.initialize comes before any
     * MMKV.defaultMMKV call. Only Resources.NotFoundException is caught around the main block, so
     * a missing resource stops the rest of that block, while the safe-guard and lateInit steps
     * after it still run; other exceptions propagate.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Push counts as enabled unless "open_umeng_push" was stored as false; the default is
            // true.
            pushStatus = AppConfig.getInstance().getBoolean("open_umeng_push", true);
            AppInfo.init(getResources().getString(R.string.app_name_pinyin), getResources().getString(R.string.app_name), getResources().getString(R.string.versionName),
                    getResources().getInteger(R.integer.site_id), getResources().getString(R.string.versionCode), getResources().getString(R.string.branch),
                    getResources().getString(R.string.commtid), getResources().getString(R.string.inner_version), ResourceUtil.getString(R.string.package_name),
                    ResourceUtil.getString(R.string.host), getResources().getString(R.string.has_find_password).equals("true"), getResources().getInteger(R.integer.im),
                    ResourceUtil.getString(R.string.forum_key), ResourceUtil.getString(R.string.upload_key), ResourceUtil.getString(R.string.app_private_key_left), ResourceUtil.getString(R.string.app_private_key_right),
                    getResources().getString(R.string.wx_appId), R.mipmap.ic_launcher,
                    getResources().getBoolean(R.bool.open_gdt), getResources().getInteger(R.integer.style_id),
                    BuildInfo.getChannel(), BuildInfo.getMarket());

            // MMKV requires initialize before defaultMMKV, which is used further down in this
            // method and in initIm.
            MMKV.initialize(this);
            BaseInitializer.init();
            AutoSize.initCompatMultiProcess(this);
            // The privacy consent gate, read once here and checked at the end of onCreate to
            // decide whether lateInit runs.
            AppSettings.privacyAgreed = AppConfig.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false);
            LogUploader.getInstance().init(this);
            // Installed before any Rx chain starts, so errors that reach RxJavaPlugins are printed
            // instead of going to RxJava's default handling.
            initRxErrorHandler();
            // These delegates are set before any screen can start, so library code that calls
            // EventBusProvider, PlateAdapterFactory, QfRouter, EmojiProvider or NetErrorRegistry
            // finds them in place; the registrations only capture callbacks and do not read
            // mContext.
            registerEventBus();
            registerDelegateAdapters();
            initRouter();
            registerForumPlateRoute();
            registerEmojiProvider();
            initNetErrorHandler();
            // Static helpers that read mContext work only from this point on.
            mContext = this;
            parentForumsList = new ArrayList<>();
            mContext = this;
            // A pool of four threads; in this method only the logger setup is handed to it.
            final Executor executor = Executors.newFixedThreadPool(4);
            ActivityJumper.init(this);
            // The base-function mode flag comes from MMKV and is false when it was never stored.
            DeviceInfo.useBaseFunctionMode = MMKV.defaultMMKV().decodeBool("useBaseFunctionMode", false);
            DbInitializer.init(this);
            // Moves view-history rows from the old table to the new one before any screen reads
            // history; it must follow DbInitializer.init.
            MyApplication.this.migrateDatabase();
            NetworkConfig.initRetrofit();
            reservedInit();
            // On Android N and later this installs a VM policy built with no settings, which
            // replaces any VM policy set earlier in the process.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }

            // 初始化图片加载
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            // The same light grey color resource is passed for both color arguments.
            imageLoader.init(mContext, R.color.color_f2f2f2, R.color.color_f2f2f2);
            HashMap<String, String> headers = new HashMap<>();
            // Image requests send the app's user agent with every space removed; for example "A
            // B/1" becomes "AB/1".
            headers.put("User-Agent", AppInfo.userAgent.replaceAll(" ", ""));
            imageLoader.setHeaders(headers);

            // The logger setup runs on the pool, so onCreate does not wait for it.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    initLogAsync(MyApplication.this);
                }
            });

            // 判断app是否在后台
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                // These callbacks run on the main thread for every activity in the process,
                // including activities that come from bundled libraries.
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    // Compared by fully qualified class name rather than by type; that screen gets
                    // the app's status-bar styling when it is created.
                    if ("com.ccbsdk.ui.activity.CCBDefaultWebViewActivity".equals(activity.getClass().getName())) {
                        // 适配建行sdk的状态栏
                        StatusBarUtil.setStatusBar(activity);
                    }
                    new StringBuilder().append("onActivityCreated==>").append(activity);
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    new StringBuilder().append("onActivityDestroyed==>").append(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    new StringBuilder().append("onActivityPaused==>").append(activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    new StringBuilder().append("onActivityResumed==>").append(activity);
                    // Cleared to 0 on every resume.
                    ResumeFlag.value = 0;
                    ChatNotifyManager.INSTANCE.onResume();
                    // A floating live window is closed whenever the screen on top is not the live
                    // start screen.
                    if (!QfRouter.isTopActivity(ActivityJumper.getTopActivity(), QfRouterClass.StartLiveActivity)) {
                        LiveWindowHelper.INSTANCE.close(mContext);
                    }
                    // While the login conflict flag is set, which restartMainTab does, every
                    // resume relaunches MainTabActivity with NEW_TASK and CLEAR_TOP. It is started
                    // from the top activity when there is one, and otherwise from the stored
                    // context.
                    if (DeviceInfo.isConflict()) {
                        LogUtil.log("onActivityResumed:isConflict");
                        final Intent intent = new Intent(ActivityJumper.getContext(), MainTabActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (ActivityJumper.getTopActivity() != null) {
                            ActivityJumper.getTopActivity().startActivity(intent);
                        } else {
                            ActivityJumper.getContext().startActivity(intent);
                        }
                    }
                    // A "bg_msg_notify" extra is stored in AppConfig with the current time and
                    // then blanked on the intent, so a later resume of the same activity does not
                    // store it again.
                    if (activity.getIntent() != null) {
                        String bgMsgNotify = activity.getIntent().getStringExtra("bg_msg_notify");
                        if (!TextUtils.isEmpty(bgMsgNotify)) {
                            lastBgNotifyTime = System.currentTimeMillis();
                            AppConfig.getInstance().putString("bg_msg_notify", bgMsgNotify);
                            activity.getIntent().putExtra("bg_msg_notify", "");
                        }
                    }
                    // The stored route opens on the first resume outside StartActivity within 3 *
                    // 60 * 1000 = 180000 ms of storing it, then the route is cleared and the time
                    // reset to 0, so it opens once. For example, if StartActivity resumes 2 s
                    // after storing it is skipped, and if the main screen resumes 5 s after
                    // storing the jump runs.
                    if (!(ActivityJumper.getTopActivity() instanceof StartActivity)) {
                        if (System.currentTimeMillis() - lastBgNotifyTime < 3 * 60 * 1000) {
                            ActivityNavigator.jump(activity, "" + AppConfig.getInstance().getString("bg_msg_notify", null), null);
                            AppConfig.getInstance().putString("bg_msg_notify", null);
                            lastBgNotifyTime = 0L;
                        }
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                    new StringBuilder().append("onActivitySaveInstanceState==>").append(activity);
                }

                // The API 20 requirement covers the requestApplyInsets call in the auth web screen
                // branch below.
                @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
                @Override
                public void onActivityStarted(Activity activity) {
                    ActivityTracker.getInstance().onStart(activity);
                    ChatNotifyManager.INSTANCE.onStart();
                    new StringBuilder().append("onActivityStarted==>").append(activity);

                    // activityCount is read here before it is incremented at the end of the
                    // method, so a count of 0 means this is the first visible activity after a
                    // background period or a cold start. When showAd is false, this one start
                    // skips the foreground work and the flag is restored.
                    if (showAd) {
                        if (getActivityCount(MyApplication.this) == 0) {
                            // Notification ids stored as strings under "msgId" are cancelled when
                            // the app comes to the foreground; each one must parse as an int.
                            HashSet<String> msgIdsList = AppConfig.getInstance().getStringSet("msgId", null);
                            if (msgIdsList != null && msgIdsList.size() > 0) {
                                NotificationManager manager;
                                manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                                for (String msg_id : msgIdsList) {
                                    manager.cancel(Integer.parseInt(msg_id));
                                }
                            }
                            NotificationHelper.onAppForeground();
                            LogUtil.e("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到前台 " + activity);
                            // 后台到前台时间间隔超过3小时执行刷新操作
                            if (!mIsConfigFirstConfig && System.currentTimeMillis() - mConfigLastUpdateTime > 10800000 && // 10800000 毫秒-->3小时
                                    !(activity instanceof StartActivity)) {
                                LogUtil.log("跳转启动页更新配置");
                                Intent intent = new Intent(activity, StartActivity.class);
                                intent.putExtra("update_config", true);
                                activity.startActivity(intent);
                            } else {
                                showStartAd(activity);
                            }
                        }
                    } else {
                        showAd = true;
                    }
                    // The auth web screen gets fitsSystemWindows on its first content child and a
                    // fresh insets pass, so its content is laid out below the status bar.
                    if (activity instanceof AuthWebVeiwActivity) {
                        ViewGroup viewGroup = getRootView(MyApplication.this, activity).findViewById(android.R.id.content);
                        viewGroup.getChildAt(0).setFitsSystemWindows(true);
                        viewGroup.getChildAt(0).requestApplyInsets();
                        StatusBarUtil.setStatusBar(activity);
                    } else if (activity instanceof LoginAuthActivity) {
                        // The one-tap login screen is stretched to full width and height, and is
                        // kept in umAuthContext.
                        activity.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        umAuthContext = activity;
                    }

                    // IM connects on any start other than StartActivity when the connector says it
                    // needs to, and always for ChatActivity, but only for a logged-in user with no
                    // pending other-device state.
                    if (!(activity instanceof StartActivity)) {
                        ImConnector connector = ImConnector.INSTANCE;
                        if ((connector.needConnect() || activity instanceof ChatActivity) && UserManager.getInstance().isLogin()
                                && !isOtherDeviceLogin()) {
                            connector.connect();
                        }
                    }

                    // Incremented last, so the zero check above saw the count from before this
                    // activity.
                    MyApplication.setActivityCount(MyApplication.this, getActivityCount(MyApplication.this) + 1);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    new StringBuilder().append("onActivityStopped==>").append(activity);
                    ActivityTracker.getInstance().onStop(activity);
                    // Decremented first, so a count of 0 right after means the last visible
                    // activity has stopped and the app is now in the background.
                    MyApplication.setActivityCount(MyApplication.this, getActivityCount(MyApplication.this) - 1);

                    if (getActivityCount(MyApplication.this) == 0) {

                        // 特定站点退到后台后出现toast提示
                        final int site_id = activity.getResources().getInteger(R.integer.site_id);
                        // The background toast is shown only for these four listed site ids; every
                        // other site skips it.
                        if (site_id == 534 || site_id == 575 || site_id == 3765 || site_id == 120) {
                            if (showHackHint) {
                                String str = ResourceUtil.getString(R.string.app_name)
                                        + "已进入后台运行";
                                Toast.makeText(activity, str, Toast.LENGTH_SHORT)
                                        .show();
                            } else {
                                showHackHint = true;
                            }
                        }
                        LogUtil.e("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到后台  lifecycle");
                        // showStartAd reads this time to measure how long the app stayed in the
                        // background.
                        AppConfig.getInstance().putLong("new_foreground_time", System.currentTimeMillis());
                    }
                }
            });
            // Before AutoSize adapts each screen, ScreenAdapter gets the activity to adjust first;
            // nothing runs after adapting.
            AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
                @Override
                public void onAdaptBefore(Object target, Activity activity) {
                    ScreenAdapter.adapt(activity);
                }

                @Override
                public void onAdaptAfter(Object target, Activity activity) {

                }
            });
            //增大cursorwindow
            try {
                // Uses reflection on a private platform field to raise the cursor window size to
                // 100 * 1024 * 1024 = 104857600 bytes. If the field is missing or access is
                // refused, the exception is printed and the platform default stays.
                Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
                field.setAccessible(true);
                field.set(null, 100 * 1024 * 1024); //the 100MB is the new size
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }


        // Only these listed sites start the safe-guard. It sits outside the try block, so it runs
        // even when a resource lookup above failed.
        if (AppInfo.siteId == 797 || AppInfo.siteId == 6 || AppInfo.siteId == 3438 || AppInfo.siteId == 2245 || AppInfo.siteId == 5029) { //这些站点开启安全监测
            startSafeGuard();
        }

        // Without stored consent lateInit is skipped here, so the SDKs in it stay off until it is
        // called after the user agrees.
        if (AppSettings.privacyAgreed) {
            lateInit();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        LogUtil.log("myapplication onTerminate");
    }

    @Override
    public void onTrimMemory(int level) {
        LogUtil.log("myapplication onTrimMemory");
        super.onTrimMemory(level);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * The time in milliseconds when a bg_msg_notify extra was last stored; 0 means nothing is
     * pending. It is an instance field that the lifecycle callbacks read through the application.
     */
    public long lastBgNotifyTime = 0L;

    /**
     * A static bridge that the pool task in onCreate uses to reach initLogger.
     */
    public static void initLogAsync(MyApplication application) {
        application.initLogger();
    }

    /**
     * The second init stage, for SDKs that start only after privacy consent; when
     * InitChecker.canInit refuses, nothing here runs.
     */
    public void lateInit() {
        if (!InitChecker.canInit(mContext)) {
            return;
        }
        AppInfo.initSdk();
        StartupHelper.init(this);
        WebViewInitializer.initWebView(getApplicationContext(), false); // 初始化WebView
        initMapSdk();//lbs类型设置对应key,进行初始化
        // Statistics init is skipped when the tracker is the empty implementation, and the uid
        // passed is the one known at this moment.
        if (!(StatisticsTracker.getInstance() instanceof EmptyStatisticsTracker)) {
            StatisticsTracker.getInstance().init(this, getString(R.string.rongmedia_appid), getString(R.string.rongmedia_area), getString(R.string.versionName),
                    AppHelper.getDeviceId(MyApplication.mContext), ActivityNavigator.getUid() + "");
        }
        GdtHelper.init(mContext, mContext.getString(R.string.gdt_appid));
        initIm();
        initBuryPoint();
        // The Tongdun helper starts only when the tongdun_partner_code resource is non-empty.
        if (!StringUtil.isEmpty(getResources().getString(R.string.tongdun_partner_code))) {
            initTongdun(TongdunHelper.partnerCode);
        }
        try {
            //按配置初始化内容SDK
            int openContent = getResources().getInteger(R.integer.cloud_content_open);
            String json = ConfigProvider.getJson(getResources().getAssets(), "SDK_CSJ_Setting.json");
            if (openContent > 0 && !TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json).getJSONObject("init");
                String app_id = jsonObject.getString("app_id");
                String site_id = jsonObject.getString("site_id");

                if (openContent == 1) {
                    CsjContentManager.getInstance().init(this, app_id, AppSettings.privacyAgreed, site_id, ResourceUtil.getString(R.string.app_name), ResourceUtil.getBoolean(R.string.debug), "SDK_CSJ_Setting.json",
                            ResourceUtil.getString(R.string.app_name_pinyin), Integer.parseInt(ResourceUtil.getString(R.string.versionCode)));
                } else if (openContent == 2) {
                    MediaContentManager.getInstance().init(this, app_id, AppSettings.privacyAgreed, site_id, ResourceUtil.getString(R.string.app_name), ResourceUtil.getBoolean(R.string.debug), "SDK_CSJ_Setting.json",
                            ResourceUtil.getString(R.string.app_name_pinyin), Integer.parseInt(ResourceUtil.getString(R.string.versionCode)));
                } else {
                    MediaContentManager.getInstance().init(this, app_id, AppSettings.privacyAgreed, site_id, ResourceUtil.getString(R.string.app_name), ResourceUtil.getBoolean(R.string.debug), "SDK_CSJ_Setting.json",
                            ResourceUtil.getString(R.string.app_name_pinyin), Integer.parseInt(ResourceUtil.getString(R.string.versionCode)));
                    CsjContentManager.getInstance().init(this, app_id, AppSettings.privacyAgreed, site_id, ResourceUtil.getString(R.string.app_name), ResourceUtil.getBoolean(R.string.debug), "SDK_CSJ_Setting.json",
                            ResourceUtil.getString(R.string.app_name_pinyin), Integer.parseInt(ResourceUtil.getString(R.string.versionCode)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets library code register, post and postSticky through EventBusProvider while everything
     * lands on the bus from getBus. A sticky post also keeps the last event of its type for
     * subscribers that register later.
     */
    public final void registerEventBus() {
        EventBusProvider.INSTANCE.setDelegate(new EventBusProvider.Delegate() {
            @Override
            public void register(@NonNull Object obj) {
                getBus().register(obj);
            }

            @Override
            public void postSticky(@NonNull Object obj) {
                getBus().postSticky(obj);
            }

            @Override
            public void post(@NonNull Object obj) {
                getBus().post(obj);
            }

            @Override
            public void unregister(@NonNull Object obj) {
                getBus().unregister(obj);
            }
        });
    }

    /**
     * Gives PlateAdapterFactory a way to build ForumPlateTopDelegateAdapter instances, with their
     * child adapters, for a shared view pool and layout manager. addData and cleanData cast the
     * adapter back, so they accept only that adapter type, and any other type throws
     * ClassCastException.
     */
    public final void registerDelegateAdapters() {
        PlateAdapterFactory.INSTANCE.setProvider(new PlateAdapterFactory.Provider() {
            @NonNull
            @Override
            public PlateAdapterHolder createAdapter(@NonNull Context context, @NonNull RecyclerView.RecycledViewPool viewPool, @NonNull VirtualLayoutManager layoutManager) {
                BaseQfDelegateAdapter delegateAdapter = new ForumPlateTopDelegateAdapter(context, viewPool, layoutManager);
                return new PlateAdapterHolder(delegateAdapter, delegateAdapter.getAdapters());
            }

            @Override
            public void addData(@NonNull RecyclerView.Adapter<?> adapter, @NonNull List<ModuleItemEntity> moduleList) {
                ((ForumPlateTopDelegateAdapter) adapter).addData(moduleList);
            }

            @Override
            public void cleanData(@NonNull RecyclerView.Adapter<?> adapter) {
                ((ForumPlateTopDelegateAdapter) adapter).cleanData();
            }
        });
    }

    /**
     * Passes emoji lookups through to DisplayRules. getLocalSmilePath instead scans every
     * classification and every expression in order and returns the path of the first exact name
     * match, or an empty string when nothing matches.
     */
    public final void registerEmojiProvider() {
        EmojiProvider.setDelegate(new EmojiProvider.Delegate() {
            @NonNull
            @Override
            public List<Emojicon> getAllByType(int type) {
                return DisplayRules.getAllByType(type);
            }

            @NonNull
            @Override
            public Emojicon getEmojiFromName(@NonNull String key) {
                return DisplayRules.getEmojiFromName(key);
            }

            @NonNull
            @Override
            public Map<String, Integer> getMapAll() {
                return DisplayRules.getMapAll();
            }

            @NonNull
            @Override
            public String getLocalSmilePath(@NonNull String name) {
                for (ExpressionClassification classification : ExpressionManager.getInstance().getClassifications()) {
                    for (EveryExpression expression : classification.allExpression) {
                        if (expression.getName().equals(name)) {
                            return expression.getLocalSmilePath();
                        }
                    }
                }
                return "";
            }
        });
    }

    /**
     * Runs on the pool thread from onCreate. An adapter is installed only if the debug switch is
     * on at that moment, and the adapter checks the switch again on every log call, so turning it
     * off later mutes the output.
     */
    public final void initLogger() {
        if (DebugSwitch.isEnabled()) {
            LogUtil.init();
            PrettyFormatStrategy logConfig = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(false)
                    .methodCount(2)
                    .methodOffset(1)
                    .logStrategy(new RandomTagLogger())
                    .tag("QF Log")
                    .build();

            Logger.addLogAdapter(new AndroidLogAdapter(logConfig) {
                @Override
                public boolean isLoggable(int priority, @Nullable String tag) {
                    return DebugSwitch.isEnabled();
                }
            });
        }
    }

    /**
     * Adds a digit from 0 to 9 in front of each tag, never the same digit twice in a row. For
     * example, a last digit of 3 and a draw of 3 gives 4, and a last digit of 9 and a draw of 9
     * gives 0.
     */
    public class RandomTagLogger implements LogStrategy {
        /**
         * Starts at 0, so a first draw of 0 becomes 1.
         */
        public int lastTag;

        @Override
        public void log(int priority, String tag, String message) {
            Log.println(priority, randomTag() + tag, message);
        }

        public final String randomTag() {
            int tag = (int) (Math.random() * 10);
            if (tag == lastTag) {
                tag = (tag + 1) % 10;
            }
            lastTag = tag;
            return String.valueOf(tag);
        }
    }

    /**
     * Wires up the IM client. The message listener turns chat messages into notifications and
     * server commands into app actions, the IM host is chosen by package, the account provider
     * answers from UserManager, and the connection listener records events and checks login state
     * again on token or device conflicts.
     */
    public final void initIm() {
        QfImClient client = QfImClient.INSTANCE;
        client.addMessageListener(new QfImClient.MessageListener() {
            @Override
            public void onMessageChanged(@NonNull QfMessage message) {
            }

            @Override
            public void onMessageReceived(@NonNull QfMessage message) {
                // Messages sent from the logged-in user's own IM id skip the chat handling; of the
                // others, only chat_type 1 also gets a system notification.
                if (!message.getFrom().equals(UserManager.getInstance().getImId())) {
                    ChatNotifyManager.INSTANCE.handleMessage(message);
                    if (message.getChat_type() == 1) {
                        NotificationHelper.showChatNotification(message, MyApplication.mContext);
                    }
                }
                // Messages from the configured notice account also call the notice handler,
                // whether or not they came from the user's own id.
                if (!StringUtil.isEmpty(AppSettings.getInstance().getNoticeUid())
                        && message.getFrom().equals(AppSettings.getInstance().getNoticeUid())) {
                    NotificationHelper.onNoticeMessage();
                }
            }

            @Override
            public void onCommandReceived(@NonNull QfMessage message) {
                // A command without an action is ignored. The userinfo, logout, uploadlog and
                // unknown actions return from here, while affair and module break out of the
                // switch and go on to the module check below.
                String action = message.getStringExt("action");
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                switch (action) {
                    case "affair": {
                        String data = message.getStringExt("data");
                        if (!TextUtils.isEmpty(data)) {
                            com.alibaba.fastjson.JSONObject dataObject = JSON.parseObject(data);
                            int hasAffair = dataObject.getInteger("hasaffair");
                            String affairInfo = dataObject.getString("affair");
                            long expire_at = dataObject.getLong("expire_at");
                            //时间表现为从格林尼治时间 1970年1月1日起至现在的总秒数。
                            if ((System.currentTimeMillis() / 1000) <= expire_at && !TextUtils.isEmpty(affairInfo)) {
                                AffairEntity affairEntity = JSON.parseObject(affairInfo,
                                        AffairEntity.class);
                                AffairUiUtils.showAffairByType(hasAffair, affairEntity);
                            }
                        }
                        break;
                    }
                    case "logout": {
                        final String tipInfo = message.getStringExt("text");
                        /**********
                         * 这里要处理登出操作
                         */
                        if (!TextUtils.isEmpty(tipInfo) && ActivityJumper.getTopActivity() != null) {
                            // 弹出提示
                            ActivityJumper.getTopActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(ActivityJumper.getTopActivity(), tipInfo, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        if (ActivityJumper.getTopActivity() != null) {
                            ActivityJumper.getTopActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    exitLoginStatic(MyApplication.this);
                                }
                            });
                            return;
                        }
                        exitLoginStatic(MyApplication.this);
                        return;
                    }
                    case "module":
                        break;
                    case "userinfo": {
                        // The command's fields replace the stored user data. A refresh event is
                        // then posted on the UI thread, but only when some activity is on top.
                        String username = message.getStringExt("username");
                        String faceurl = message.getStringExt("faceurl");
                        String phone = message.getStringExt("phone");
                        String sign = message.getStringExt("sign");
                        int gender = message.getIntExt("gender");
                        String birthday = message.getStringExt("birthday");
                        String email = message.getStringExt("email");
                        final UserDataEntity entity = new UserDataEntity();
                        entity.setUsername(username);
                        entity.setAvatar(faceurl);
                        entity.setPhone(phone);
                        entity.setSign(sign);
                        entity.setGender(gender);
                        entity.setBirthday(birthday);
                        entity.setEmail(email);
                        UserManager.getInstance().saveUserData(entity);
                        if (ActivityJumper.getTopActivity() != null) {
                            ActivityJumper.getTopActivity().runOnUiThread(() -> getBus().post(new UpdateUserInfoEvent()));
                        }
                        return;
                    }
                    case "uploadlog":
                        // Only sets the upload-log flag in LogUploader and returns.
                        LogUploader.getInstance().setUploadLog(true);
                        return;
                    default:
                        return;
                }
                // Reached only for the affair and module actions. A "module" extra with a "data"
                // field is parsed into a ModuleItemEntity and posted as UpdateModuleEvent, and a
                // JSON error is printed.
                if (message.containsKey("module")) {
                    try {
                        JSONObject jsonObject = message.getJsonObjectExt("module");
                        if (jsonObject != null && jsonObject.has("data")) {
                            ModuleItemEntity dataBean = JSON.parseObject(jsonObject.getString("data"), ModuleItemEntity.class);
                            if (dataBean != null) {
                                getBus().post(new UpdateModuleEvent(dataBean));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onRefresh() {
            }

            @Override
            public void onMessageRevoked(@NonNull QfMessage message) {
            }
        });

        // Only one specific package name reads a stored im_host from MMKV, falling back to the
        // first chat_api entry; every other package uses that first entry directly.
        boolean isForum = ResourceUtil.getString(R.string.package_name).equals("com.qianfanyidong.forum");
        String imHost = getResources().getStringArray(R.array.chat_api)[0];
        // 贴吧包使用本地保存的im地址
        if (isForum) {
            final String defaultString = getResources().getStringArray(R.array.chat_api)[0];
            imHost = "" + MMKV.defaultMMKV().decodeString("im_host", defaultString);
        }
        // The third argument is "quadalio_" followed by the site id; for example, site 42 gives
        // "quadalio_42".
        client.init(
                this,
                imHost,
                "quadalio_" + getResources().getInteger(R.integer.site_id),
                new QfImClient.AccountProvider() {
                    // Each getter reads UserManager at call time, so after a login or logout the
                    // client sees the current user without being set up again.
                    @NonNull
                    @Override
                    public String getImId() {
                        return UserManager.getInstance().getImId();
                    }

                    @Override
                    public String getUid() {
                        return UserManager.getInstance().getUid() + "";
                    }

                    @NonNull
                    @Override
                    public String getToken() {
                        return UserManager.getInstance().getImToken();
                    }

                    @NonNull
                    @Override
                    public String getUsername() {
                        return UserManager.getInstance().getUserName();
                    }

                    @NonNull
                    @Override
                    public String getPassword() {
                        return UserManager.getInstance().getImPassword();
                    }
                },
                false
        );
        // Most callbacks only record a text entry through ImLogRecorder; the token is masked
        // before it is recorded.
        client.addConnectionListener(new QfImClient.ConnectionListener() {
            @Override
            public void onClosed(int code, @NonNull String reason) {
                String str = "event:onClosed\n" +
                        "code:" + code + "\n" +
                        "reason:" + reason;
                ImLogRecorder.INSTANCE.record(str, "连接关闭");
            }

            @Override
            public void onSendToken(@NonNull String token) {
                // The token itself is never written: a non-empty token shows as ***, and an empty
                // one shows as nothing.
                String str = "event:onSendToken\n" +
                        "token:" + (TextUtils.isEmpty(token) ? "" : "***");
                ImLogRecorder.INSTANCE.record(str, "发送token");
            }

            @Override
            public void onMessageSend(@NonNull String text) {
                String str = "event:onMessageSend\n" +
                        "text:" + text;
                ImLogRecorder.INSTANCE.record(str, "发送消息");
            }

            @Override
            public void onClosing(int code, @NonNull String reason) {
                String str = "event:onClosing\n" +
                        "code:" + code + "\n" +
                        "reason:" + reason;
                ImLogRecorder.INSTANCE.record(str, "连接正在关闭");
            }

            @Override
            public void onTokenInvalid(int code, @NonNull String reason) {
                String str = "event:onTokenInvalid\n" +
                        "code:" + code + "\n" +
                        "reason:" + reason;
                ImLogRecorder.INSTANCE.record(str, "token失效");
                // Code 404 is only recorded. Any other code asks the server for the login status:
                // 1 resets the IM account check and reconnects, and any other value clears the
                // account and restarts with account_removed. onAfter clears otherDeviceLogin
                // either way.
                if (code != 404) {
                    ApiClient.getInstance().create(PublishForumApi.class)
                            .getUserInfo(DeviceTokenHolder.INSTANCE.getToken())
                            .compose(SchedulerTransformer.ioToMain())
                            .compose(ResultTransformer.transform())
                            .subscribe(new BaseObserver<UserInfoEntity>() {
                                @Override
                                public void onSuccess(UserInfoEntity data) {
                                    String str = "event:onTokenInvalid，通过验证当前登录状态,onSuccess\n" +
                                            "Login_status:" + data.getLogin_status();
                                    ImLogRecorder.INSTANCE.record(str, "token失效");
                                    if (data.getLogin_status() == 1) {
                                        // 仍为登录状态，重新连接im
                                        ImAccountVerifier.INSTANCE.reset();
                                        ImConnector.INSTANCE.connect();
                                    } else {
                                        restartAfterRemovalStatic(MyApplication.this);
                                    }
                                }

                                @Override
                                public void onAfter() {
                                    setOtherDeviceLogin(false);
                                }

                                @Override
                                public void onFail(Throwable e, int errorCode) {
                                    String str = "event:onTokenInvalid，通过验证当前登录状态,onFail\n" +
                                            "httpCode:" + errorCode;
                                    ImLogRecorder.INSTANCE.record(str, "token失效");
                                }

                                @Override
                                public void onOtherRet(BaseEntity data, int ret) {
                                    String str = "event:onTokenInvalid，通过验证当前登录状态,onOtherRet\n" +
                                            "ret:" + ret;
                                    ImLogRecorder.INSTANCE.record(str, "token失效");
                                }
                            });
                }
            }

            @Override
            public void onOtherDeviceLogin(int code, @NonNull String reason) {
                String str = "event:onOtherDeviceLogin\n" +
                        "code:" + code + "\n" +
                        "reason:" + reason;
                ImLogRecorder.INSTANCE.record(str, "其他设备登录");
                // Set before the status check, so onActivityStarted stops reconnecting until
                // onAfter clears it. If the login is still valid IM reconnects, and otherwise
                // restartMainTab clears the data and marks the conflict.
                setOtherDeviceLogin(true);
                ApiClient.getInstance().create(PublishForumApi.class)
                        .getUserInfo(DeviceTokenHolder.INSTANCE.getToken())
                        .compose(SchedulerTransformer.ioToMain())
                        .compose(ResultTransformer.transform())
                        .subscribe(new BaseObserver<UserInfoEntity>() {
                            @Override
                            public void onSuccess(UserInfoEntity data) {
                                String str = "event:onOtherDeviceLogin，通过验证当前登录状态,onSuccess\n" +
                                        "Login_status:" + data.getLogin_status();
                                ImLogRecorder.INSTANCE.record(str, "其他设备登录");
                                if (data.getLogin_status() == 1) {
                                    // 仍为登录状态，重新连接im
                                    ImAccountVerifier.INSTANCE.reset();
                                    ImConnector.INSTANCE.connect();
                                } else {
                                    restartMainTabStatic(MyApplication.this);
                                }
                            }

                            @Override
                            public void onAfter() {
                                setOtherDeviceLogin(false);
                            }

                            @Override
                            public void onFail(Throwable e, int errorCode) {
                                String str = "event:onOtherDeviceLogin，通过验证当前登录状态,onFail\n" +
                                        "httpCode:" + errorCode;
                                ImLogRecorder.INSTANCE.record(str, "其他设备登录");
                            }

                            @Override
                            public void onOtherRet(BaseEntity data, int ret) {
                                String str = "event:onOtherDeviceLogin，通过验证当前登录状态,onOtherRet\n" +
                                        "ret:" + ret;
                                ImLogRecorder.INSTANCE.record(str, "其他设备登录");
                            }
                        });
            }

            @Override
            public void onMessageSendError(@NonNull QfMessage message, @NonNull String error) {
                // A failed send is handed to ImSendHelper together with the error text.
                ImSendHelper.INSTANCE.onSendError(message, error);
            }

            @Override
            public void onConversationInitLocalStart() {
                String str = "event:onConversationInitLocalStart\n" +
                        "startTime:" + System.currentTimeMillis();
                ImLogRecorder.INSTANCE.record(str, "初始化会话消息");
            }

            @Override
            public void onFailure(@NonNull Throwable t, @Nullable Response response) {
                String str = "event:onFailure\n" +
                        "reason:" + t.getMessage();
                ImLogRecorder.INSTANCE.record(str, "连接报错");
            }

            @Override
            public void onMessageSendFailure(int code, @NonNull String text) {
                String str = "event:onMessageSendFailure\n" +
                        "code:" + code + "\n" +
                        "reason:" + text;
                ImLogRecorder.INSTANCE.record(str, "消息发送失败");
            }

            @Override
            public void onUidReceived(@NonNull String userId) {
            }

            @Override
            public void onLoginSuccess() {
                // Both the chat history and the chat list refresh once IM login succeeds.
                getBus().post(new RefreshChatHistoryEvent()); //刷新聊天历史记录
                getBus().post(new RefreshChatEvent());
                ImLogRecorder.INSTANCE.record("event:onLoginSuccess", "登录成功");
            }

            @Override
            public void onOpen(@NonNull Response response) {
                String str = "event:onOpen\n" +
                        "response:" + response;
                ImLogRecorder.INSTANCE.record(str, "连接开启");
            }

            @Override
            public void onMessage(@NonNull String text) {
                String str = "event:onMessage\n" +
                        "text:" + text;
                ImLogRecorder.INSTANCE.record(str, "收到消息");
            }

            @Override
            public void onUnreadChanged() {
                // Every unread-count change posts a label update on the shared bus.
                getBus().post(new UpdateUnreadLabelEvent());
            }

            @Override
            public void onMessageSaved(@NonNull QfMessage message) {
            }

            @Override
            public void onConversationInitLocalEnd() {
                String str = "event:onConversationInitLocalEnd\n" +
                        "endTime:" + System.currentTimeMillis();
                ImLogRecorder.INSTANCE.record(str, "初始化会话消息");
            }

            @Override
            public void onMessageParseFailure(@NonNull String reason, @NonNull String text) {
                String str = "event:onMessageParseFailure\n" +
                        "reason:" + reason + "\n" +
                        "text:" + text;
                ImLogRecorder.INSTANCE.record(str, "消息解析失败");
            }

            @Override
            public void onGetTokenFailure(@NonNull String code, @NonNull String message, @NonNull String body) {
                String str = "event:onGetTokenFailure\n" +
                        "reason:" + code + "\n" +
                        message + "\n" +
                        body;
                ImLogRecorder.INSTANCE.record(str, "");
            }
        });
    }

    /**
     * Maps router enum values to concrete classes, so library modules can open app screens without
     * importing them. A value with no case returns null, and getIntent passes mContext instead of
     * the context it received.
     */
    public final void initRouter() {
        QfRouter.setDelegate(new RouterDelegate() {
            @Override
            public void jumpWithTag(@NonNull Context context, int fId, @NonNull String text,
                                    @NonNull String url, String tagUrl, int returnType, @NonNull String text2) {
                ActivityNavigator.jumpWithTag(context, fId, text, url, tagUrl, returnType, text2);
            }

            @Override
            public int jumpWithCheck(@NonNull Context context, String url, @Nullable Boolean requestCheckSession) {
                return ActivityNavigator.jumpWithCheck(context, url, requestCheckSession);
            }

            @Override
            public void jumpWithIds(@NonNull Context context, String url, int fId, int sId) {
                ActivityNavigator.jumpWithIds(context, url, fId, sId);
            }

            @Override
            public Intent getIntent(@NonNull Context context, String url, Bundle bundle) {
                return ActivityNavigator.jump(mContext, url, bundle);
            }

            @Override
            public Class getTargetClass(final QfRouterClass type) {
                // Each case returns the class of the same name; a new router value needs its own
                // case here, or the router gets null.
                switch (type) {
                    case GuideActivity:
                        return GuideActivity.class;

                    case StartActivity:
                        return StartActivity.class;

                    case MainTabActivity:
                        return MainTabActivity.class;

                    case Login:
                        return LoginActivity.class;

                    case PersonDetailActivity:
                        return PersonDetailActivity.class;

                    case ChatActivity:
                        return ChatActivity.class;

                    case PersonHomeActivity:
                        return PersonHomeActivity.class;

                    case PhotoSeeAndSaveActivity:
                        return PhotoSeeAndSaveActivity.class;

                    case RankListActivity:
                        return RankListActivity.class;

                    case GiftListActivity:
                        return GiftListActivity.class;

                    case PaiLikeListActivity:
                        return PaiLikeListActivity.class;

                    case Pai_NearDynamicActivity:
                        return Pai_NearDynamicActivity.class;

                    case RewardActivity:
                        return RewardActivity.class;

                    case PhotoSeeAndSaveChatActivity:
                        return PhotoSeeAndSaveChatActivity.class;

                    case MyWalletDetailActivity:
                        return MyWalletDetailActivity.class;

                    case RedPacketDetailsActivity:
                        return RedPacketDetailsActivity.class;

                    case PopularityListActivity:
                        return PopularityListActivity.class;

                    case ForumPublishActivity:
                        return ForumPublishActivity.class;

                    case IdentificationInfoActivity:
                        return IdentificationInfoActivity.class;

                    case VerifiedResultActivity:
                        return VerifiedResultActivity.class;

                    case ChatFriendActivity:
                        return ChatFriendActivity.class;

                    case MessageCommentNoticeActivity:
                        return MessageCommentNoticeActivity.class;

                    case MessageLikeActivity:
                        return MessageLikeActivity.class;

                    case SearchCityActivity:
                        return SearchCityActivity.class;

                    case WeatherDetailActivity:
                        return WeatherDetailActivity.class;

                    case CircleMemberActivity:
                        return CircleMemberActivity.class;

                    case ForumSearchActivity:
                        return ForumSearchActivity.class;

                    case PowerfulSearchActivity:
                        return PowerfulSearchActivity.class;

                    case PaiMyTopicActivity:
                        return PaiMyTopicActivity.class;

                    case PaiNewTopicActivity:
                        return PaiNewTopicActivity.class;

                    case PaiTagActivity:
                        return PaiTagActivity.class;

                    case ApplyAddGroupActivity:
                        return ApplyAddGroupActivity.class;

                    case VideoFullScreenActivity:
                        return VideoFullScreenActivity.class;

                    case RewardRedPackDetailActivity:
                        return RewardRedPackDetailActivity.class;

                    case PayContentVideoDetailActivity:
                        return PayContentVideoDetailActivity.class;

                    case OtherZhibuActivity:
                        return OtherZhibuActivity.class;

                    case ForumPlateActivity:
                        return ForumPlateActivity.class;

                    case PayActivity:
                        return PayActivity.class;

                    case SystemWebviewActivity:
                        return SystemWebviewActivity.class;

                    case PayMakeFriendsActivity:
                        return PayMakeFriendsActivity.class;

                    case SelectContactsActivity:
                        return SelectContactsActivity.class;

                    case AlertDialog:
                        return AlertDialog.class;

                    case NewCropImageActivity:
                        return NewCropImageActivity.class;

                    case NewPhotoActivity:
                        return NewPhotoActivity.class;

                    case NewCameraActivity:
                        return NewCameraActivity.class;

                    case NewViewVideoActivity:
                        return NewViewVideoActivity.class;

                    case NewPublishEditPhotoActivity:
                        return NewPublishEditPhotoActivity.class;

                    case NewPublishEditVideoActivity:
                        return NewPublishEditVideoActivity.class;

                    case NewFilePhotoSeeSelectedActivity:
                        return NewFilePhotoSeeSelectedActivity.class;

                    case NewEditVideoActivity:
                        return NewEditVideoActivity.class;

                    case EditPicActivity:
                        return EditPicActivity.class;

                    case NewEditPicListActivity:
                        return NewEditPicListActivity.class;

                    case VideoPlayActivity:
                        return VideoPlayActivity.class;

                    case SeeSelectedPhotoActivity:
                        return SeeSelectedPhotoActivity.class;

                    case CaptureActivity:
                        return CaptureActivity.class;

                    case DebugInfoActivity:
                        return DebugInfoActivity.class;

                    case ChatRecentlyActivity:
                        return ChatRecentlyActivity.class;

                    case SetBakNameActivity:
                        return SetBakNameActivity.class;

                    case SendRedPacketActivity:
                        return SendRedPacketActivity.class;

                    case PaiDetailActivity:
                        return PaiDetailActivity.class;

                    case BaiduMapActivity:
                        return BaiduMapActivity.class;

                    case ExpressionSortActivity:
                        return ExpressionSortActivity.class;

                    case ChannelFragment:
                        return ChannelFragment.class;

                    case SystemPostActivity:
                        return SystemPostActivity.class;

                    case StartLiveActivity:
                        return StartLiveActivity.class;

                    case PaiPublishActivity:
                        return PaiPublishActivity.class;

                    case UploadFileDetailActivity:
                        return UploadFileDetailActivity.class;

                    case MyDraftActivity:
                        return MyDraftActivity.class;
                    case VoiceCallMsgActivity:
                        return VoiceCallMsgActivity.class;

                    case ManagerAccountActivity:
                        return ManagerAccountActivity.class;
                    default:
                        return null;
                }
            }
        });
    }

    /**
     * Sends ret codes and status strings from the network layer to the app's handlers.
     */
    public final void initNetErrorHandler() {
        NetErrorRegistry.INSTANCE.setHandler(new NetErrorRegistry.Handler() {
            @Override
            public void handleRet(int ret, String message, @NonNull String requestUrl) {
                NetErrorHandler.handleRet(ret, message, requestUrl);
            }

            @Override
            public void handleStatus(@NonNull String status, @NonNull String info) {
                AppHelper.handleStatus(status, info);
            }
        });
    }

    public final void initBuryPoint() {
        String secretKey = SignUtil.getSecretKey();
        // The secret key is masked in the log: non-empty shows as ***, empty as nothing. The uid
        // and token below are read once, so the bury-point manager gets the values from lateInit
        // time.
        LogUtil.d("qf_secret_key=========" + (TextUtils.isEmpty(secretKey) ? "" : "***"));
        BuryPointManager
                .getInstance()
                .init(mContext, ResourceUtil.getString(R.string.site_hostname),
                        UserManager.getInstance().getUid() + "",
                        DeviceTokenHolder.INSTANCE.getToken(), ResourceUtil.getString(R.string.versionName),
                        secretKey);
    }

    public final void initTongdun(String partner) {
        TongdunHelper.init(mContext, partner);
    }

    /**
     * init rxJava global error handler.
     */
    public final void initRxErrorHandler() {
        // Every error that reaches the Rx global handler is printed and goes no further, so none
        // of them ends the process.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    public static String getInit_avatar_path() {
        return init_avatar_path;
    }

    public static void setInit_avatar_path(String init_avatar_path) {
        MyApplication.init_avatar_path = init_avatar_path;
    }

    public static String getSync_avatar_path() {
        return sync_avatar_path;
    }

    public static void setSync_avatar_path(String sync_avatar_path) {
        MyApplication.sync_avatar_path = sync_avatar_path;
    }

    public static List<MyGroupEntity.MyGroupList.MyGroupData> getGroupEntityList() {
        return groupEntityList;
    }

    public static void setGroupEntityList(List<MyGroupEntity.MyGroupList.MyGroupData> groupEntityList) {
        MyApplication.groupEntityList = groupEntityList;
    }

    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> getParentForumsList() {
        return parentForumsList;
    }

    /**
     * Clears and then refills the same list object, so holders of getParentForumsList see the new
     * data. The argument must not be null, and passing that same list leaves it empty because it
     * is cleared before the copy.
     */
    public static void addAllForumData(List<ResultAllForumEntity.DataEntity.ForumsEntity> data) {
        parentForumsList.clear();
        parentForumsList.addAll(data);
    }

    /**
     * The number of started minus stopped activities, kept by the lifecycle callbacks on the main
     * thread; 0 means the app is in the background.
     */
    public int activityCount = 0;

    public static int getActivityCount(MyApplication application) {
        return application.activityCount;
    }

    public static void setActivityCount(MyApplication application, int count) {
        application.activityCount = count;
    }

    public static ViewGroup getRootView(MyApplication application, Activity activity) {
        return application.getDecorView2(activity);
    }

    public static void exitLoginStatic(MyApplication application) {
        application.exitLogin();
    }

    public static void showStartAdStatic(MyApplication application, Activity activity) {
        application.showStartAd(activity);
    }

    public static void restartMainTabStatic(MyApplication application) {
        application.restartMainTab();
    }

    /**
     * Marks the login conflict and clears the stored account only when the new view-history table
     * has rows. It then relaunches MainTabActivity with NEW_TASK and CLEAR_TOP, and the conflict
     * flag makes each later resume relaunch it again while the flag stays set.
     */
    public final void restartMainTab() {
        final Intent intent = new Intent(ActivityJumper.getContext(), MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        DeviceInfo.setConflict(true);
        if (ViewHistoryDao.newDao().loadAll().size() > 0) {
            AccountUtil.clearAccountData(UserManager.getInstance().getUid());
            UserManager.getInstance().clearUser();
            getParentForumsList().clear();
        }
        if (ActivityJumper.getTopActivity() != null) {
            ActivityJumper.getTopActivity().startActivity(intent);
        } else {
            ActivityJumper.getContext().startActivity(intent);
        }
    }

    public static boolean isOtherDeviceLogin() {
        return otherDeviceLogin;
    }

    public static void setOtherDeviceLogin(boolean isOtherDeviceLogin) {
        MyApplication.otherDeviceLogin = isOtherDeviceLogin;
    }

    public static void restartAfterRemovalStatic(MyApplication application) {
        application.restartAfterRemoval();
    }

    /**
     * Works like restartMainTab but does not set the conflict flag; it adds account_removed=true
     * and always starts from the stored context.
     */
    public final void restartAfterRemoval() {
        final Intent intent = new Intent(ActivityJumper.getContext(), MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("account_removed", true);
        if (ViewHistoryDao.newDao().loadAll().size() > 0) {
            AccountUtil.clearAccountData(UserManager.getInstance().getUid());
            UserManager.getInstance().clearUser();
            getParentForumsList().clear();
        }
        ActivityJumper.getContext().startActivity(intent);
    }

    public final void exitLogin() {
        // exitLogin posts to the UI thread through the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AccountUtil.logout(new AccountUtil.LoginCallback() {
                    @Override
                    public void onStart() {
                    }

                    // After a successful logout, LoginActivity opens only if some activity is
                    // still alive; a failure shows a toast on the top activity.
                    @Override
                    public void onSuccess() {
                        if (ActivityJumper.getActivityCount() > 0) {
                            Intent intent = new Intent(ActivityJumper.getTopActivity(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityJumper.getTopActivity().startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        Toast.makeText(ActivityJumper.getTopActivity(), "退出登录失败……", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Shows the start ad again only when an ad is cached, the switch is 1, and the time since
     * going to the background exceeds the interval given in seconds; for example, an interval of
     * 30 needs more than 30000 ms. With no stored background time the gap is measured from 0, so
     * it is always long enough.
     */
    public final void showStartAd(Activity activity) {
        long interval = System.currentTimeMillis() - AppConfig.getInstance().getLong("new_foreground_time", 0L);
        if (AppConfig.getInstance().getString("start_ad", null) != null && AppSettings.getInstance().getStartAdSwitch() == 1
                && interval > AppSettings.getInstance().getStartAdInterval() * 1000) {
            HomeSpecialTopicActivity.needShowFullAd = true;
            // If HomeSpecialTopicActivity is on top, it gets a FullAdEvent instead; otherwise
            // StartActivity opens with again_open_ad and no transition animation.
            if (ActivityJumper.getTopActivity().getClass().getSimpleName()
                    .equals(HomeSpecialTopicActivity.class.getSimpleName())) {
                getBus().post(new FullAdEvent());
                return;
            }
            Intent intent = new Intent(activity, StartActivity.class);
            intent.putExtra("again_open_ad", true);
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * 刷新关注的论坛版块
     */
    public static void followForumPlate(String fid, int isFollow) {
        // Walks every parent forum's sub-forums under the class lock and updates the first one
        // whose fid equals the given fid, then stops; with no match nothing changes. Exceptions,
        // such as a null fid on an entry, are printed and not passed on.
        try {
            synchronized (MyApplication.class) {
                for (ResultAllForumEntity.DataEntity.ForumsEntity ff : parentForumsList) {
                    if (ff.getSubforum() == null || ff.getSubforum().size() == 0) {
                        continue;
                    }
                    for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity sf : ff.getSubforum()) {
                        if (sf.getFid().equals(fid)) {
                            sf.setIsfavor(isFollow);
                            LogUtil.e(TAG + "_followForumPlate", "find the follow plate,forumPlateId: " + fid);
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String pushErrStr = "";
    /**
     * Overwritten in onCreate from the stored "open_umeng_push" flag, which defaults to true.
     */
    public static boolean pushStatus = false;

    public static String thirdPushToken = null;
    public static String thirdPushTokenErr = null;
    /**
     * Starts at 1; addchannelAuth increments it under the class lock.
     */
    public static int channelAuthCounter = 1;

    public static List<TagsData> mTags = new ArrayList<>();

    public static int queryDotState = 0;

    public static List<AddImgTextEntity> forumPhotoTextList = new ArrayList<>();
    /**
     * Creates a new list if the field was set to null, so callers always get a non-null list.
     */
    public static List<AddImgTextEntity> getForumPTList() {
        if (forumPhotoTextList != null) {
            return forumPhotoTextList;
        } else {
            forumPhotoTextList = new ArrayList<>();
            return forumPhotoTextList;
        }
    }

    public static boolean hasColumnEdit = false;        //编辑栏目是否有改变

    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> uploadFailedThreadList = new ArrayList<>();

    /**
     * Same rule as getForumPTList: a null field is replaced, so the result is never null.
     */
    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> getUploadFailedList() {
        if (uploadFailedThreadList != null) {
            return uploadFailedThreadList;
        } else {
            uploadFailedThreadList = new ArrayList<>();
            return uploadFailedThreadList;
        }
    }

    public static List<String> imagPathInPhone = new ArrayList<>();

    public static List<String> getImagPathInPhone() {
        return imagPathInPhone;
    }

    /**
     * Stores the given list reference, not a copy, so later changes made by the caller show here.
     */
    public static void setImagPathInPhone(List<String> imagPathInPhone_) {
        imagPathInPhone = imagPathInPhone_;
    }

    public static List<FileEntity> mVideoFilePathList = new ArrayList<>();

    /**
     * Keeps the caller's list reference, just as setImagPathInPhone does.
     */
    public static void setVideoFile(List<FileEntity> fileEntities) {
        mVideoFilePathList = fileEntities;
    }

    public static List<FileEntity> getVideoFilePathList() {
        return mVideoFilePathList;
    }

    public static boolean playVideoAnyway = false;

    public static boolean getPlayVideoAnyway() {
        return playVideoAnyway;
    }

    public static void setPlayVideoAnyway(boolean playVideoAnyway) {
        MyApplication.playVideoAnyway = playVideoAnyway;
    }

    public static boolean isHasColumnEdit() {
        return hasColumnEdit;
    }

    public static void setHasColumnEdit(boolean hasColumnEdit) {
        MyApplication.hasColumnEdit = hasColumnEdit;
    }

    public static JudgeNewGiftEntity.DataEntity getJudgeNewData() {
        return judgeNewData;
    }

    public static void setJudgeNewData(JudgeNewGiftEntity.DataEntity judgeNewData) {
        MyApplication.judgeNewData = judgeNewData;
    }


    public static int getQueryDotState() {
        return queryDotState;
    }

    public static void setQueryDotState(int queryDotState) {
        MyApplication.queryDotState = queryDotState;
    }

    public static String getRewardTxt() {
        return rewardTxt;
    }

    public static void setRewardTxt(String rewardTxt) {
        MyApplication.rewardTxt = rewardTxt;
    }

    /**
     * Loads all old rows, deletes them from the old table and then inserts them into the new one,
     * so between the delete and the insert the rows exist only in memory. With no old rows nothing
     * is written; it runs on the main thread inside onCreate.
     */
    public final void migrateDatabase() {
        long startTime = System.currentTimeMillis();
        List records = ViewHistoryDao.oldDao().loadAll();
        if (records != null && !records.isEmpty()) {
            LogUtil.e("updateSql", "数据存在，正在迁移");
            ViewHistoryDao.oldDao().deleteAll();
            LogUtil.e("updateSql", "" + records.size());
            ViewHistoryDao.newDao().insertAll(records);
        } else {
            LogUtil.e("updateSql", "数据不存在");
        }
        new StringBuilder().append("updateSql spend-->").append(System.currentTimeMillis() - startTime);
    }

    // Members the screens call on the application (BaseActivity, the post and publish screens)
    private Activity currentActivity;
    /**
     * Starts true for a fresh launch and is changed through setOpenApp.
     */
    private boolean openApp = true;
    private boolean comressing;
    private boolean isAdmin;
    private int hasaffair;
    private GoldLevelEntity goldLevelEntity;
    private int isJoinMeet;
    /**
     * A shared list of selected image paths; removemSeletedImg clears it in place, so references
     * to it stay valid.
     */
    public static List<String> mSeletedImg = new ArrayList<>();
    public static List<String> allImageList = new ArrayList<>();

    /**
     * Casts mContext, so it returns null before onCreate and this application after it.
     */
    public static MyApplication getInstance() {
        return (MyApplication) mContext;
    }

    /** The logged-in user's level; null until one was given. */
    public GoldLevelEntity getGoldLevelEntity() {
        return goldLevelEntity;
    }

    /** 1 when the logged-in user joined meet (dating). */
    public int getIsJoinMeet() {
        return isJoinMeet;
    }

    /** The push service, used to drop the user's push alias on logout. */
    public com.umeng.message.PushAgent getmPushAgent() {
        return com.umeng.message.PushAgent.getInstance(this);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    /**
     * 应用刚启动，还未请求过全局广告
     */
    public boolean isOpenApp() {
        return openApp;
    }

    public void setOpenApp(boolean openApp) {
        this.openApp = openApp;
    }

    public void setComressing(boolean comressing) {
        this.comressing = comressing;
    }

    public boolean getIsAdmin() {
        return isAdmin;
    }

    public int getHasaffair() {
        return hasaffair;
    }

    public boolean isWebViewDebug() {
        return DebugSwitch.isEnabled();
    }

    /**
     * 处理权限申请等的返回码，2006：悬浮框权限已开启
     */
    public void dealwith_ret(int ret) {
        // Any other code is ignored.
        if (ret == 2006) {
            LogUtil.d("悬浮框权限已开启");
        }
    }

    public static List<String> getmSeletedImg() {
        return mSeletedImg;
    }

    public static void removemSeletedImg() {
        mSeletedImg.clear();
    }

    public static List<String> getAllImageList() {
        return allImageList;
    }

    /**
     * 网络类型：0无网络，1 wifi，2移动网络
     */
    public static int getNetworkType() {
        // Returns 0 when there is no active network or it is not connected, 1 for Wi-Fi, and 2 for
        // any other connected type; for example, Ethernet also reads as 2.
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == android.net.ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    /**
     * 网络类型的名字：none、wifi、mobile
     */
    public static String getNetworkName() {
        // Indexes a three-entry array by the network type, so getNetworkType must stay within 0 to
        // 2: 0 gives none, 1 gives wifi and 2 gives mobile.
        return new String[]{"none", "wifi", "mobile"}[getNetworkType()];
    }
}
