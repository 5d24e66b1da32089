/*
 * Loads a channel's module data from the server, turns its ext target_id and content_type into a
 * contentType code from 1 to 8, and shows one matching child fragment in one of three
 * FrameLayouts: a novel list, a novel tab or web page, a single-column or grid video feed, or a
 * game web page. listHowLong registers on the event bus and starts loadData, whose success
 * callback sets link, title and contentType and then calls showContentForType. Later lifecycle
 * calls read contentType to decide what to forward: for code 2 they go to
 * StatusBarUtil.callVideoMethod under fragmentTag, and for codes 4 and 5 onDestroy releases the
 * novel. Login and logout events reload the data only while a game code (6 to 8) is active.
 */
package com.pelmevex.app107059.fragment.pangolin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.pangolin.CloudGameActivity;
import com.pelmevex.app107059.activity.pangolin.NovelActivity;
import com.pelmevex.app107059.util.PageNavigator;
import com.pelmevex.app107059.util.ValueUtils;
import com.pelmevex.app107059.webviewlibrary.SystemWebViewFragment;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.LogUtil;

import config.AppConfig;

import novel.ListFragmentProvider;

import pangolin.StatusBarUtil;
import pangolin.FragmentListener;

import java.util.List;
import java.util.Map;

import api.ModuleApi;

import retrofit2.Call;

import callback.ApiCallback;
import account.UserManager;
import network.ApiClient;

public class TopNovelOrVideoFragment extends BaseColumnFragment {

    /**
     * Key passed to StatusBarUtil to create and later address the child content; onSuc appends the
     * contentType digit to the current value.
     */
    public String fragmentTag = "TopNovelOrVideoFragment";
    /**
     * Last value given to setUserVisibleHint, kept so a video fragment created later can be told
     * its visibility.
     */
    public boolean userVisible = false;
    /**
     * Static, so it is shared by every instance; showContentForType resets it to false and sets it
     * to true only when a game web page is placed.
     */
    public static boolean webViewShown = false;
    @BindView(R.id.grid_frame)
    FrameLayout fl_grid_video;
    @BindView(R.id.fragment_container)
    FrameLayout fl_novel;
    @BindView(R.id.fl_container)
    FrameLayout fl_video;
    /**
     * Sent with the request together with channelId; nothing in this class changes either value.
     */
    public int page = 1;
    public String channelId = "0";
    public String link;
    public String title;
    /**
     * Display code chosen in onSuc; the lifecycle methods and event handlers branch on it.
     */
    public int contentType = 1;
    /**
     * Only the game cases assign this, so it stays null for novel and video content.
     */
    public Fragment currentFragment;

    /**
     * Packs the arguments into a Bundle; "tab_id" is read back here when a game web page is built.
     */
    public static TopNovelOrVideoFragment newInstance(int tabId, int channelId, boolean canScroll, ChannelAuthEntity channelAuthEntity) {
        TopNovelOrVideoFragment topNovelOrVideoFragment = new TopNovelOrVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putInt("channel_id", channelId);
        bundle.putBoolean("is_in_channel", canScroll);
        bundle.putSerializable("channel_auth", channelAuthEntity);
        topNovelOrVideoFragment.setArguments(bundle);
        return topNovelOrVideoFragment;
    }

    /**
     * The isRegistered check stops a repeated call from registering twice; onDestroy unregisters.
     */
    @Override
    public void listHowLong() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        loadData();

    }

    @Override
    public void onPageInit() {

    }

    @Override
    public void relationCheck(Module module) {

    }

    @Override
    public int enterFrom() {
        return 0;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return popupAnchor;
    }

    @Override
    public String getGiftDialog() {
        return giftDialog;
    }

    @Override
    public View getContentView() {
        return null;
    }

    /**
     * Code -1 is passed by this class for local failures (an exception in onSuc or an empty game
     * link) and shows a fixed message; any other code is shown as a failure code. Tapping the
     * failed view reruns loadData.
     */
    public final void showErrorState(int status) {
        if (status == -1) {
            layoutManager.showFailedWithMessage(false, "出错啦~");
        } else {
            layoutManager.showFailedWithCode(false, status);
        }
        layoutManager.setOnFailedClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                loadData();
            }
        });
    }

    /**
     * Shows loading, reads "select_name" from AppConfig (empty if unset) and sends it with page
     * and channelId; onFail and onOtherRet show the error state with the returned code.
     */
    public final void loadData() {
        layoutManager.showLoading(false);
        String selectedName = AppConfig.getInstance().getString("select_name", "");


        ApiClient.getInstance().createService(ModuleApi.class).getModuleData(this.fromZanActive, this.listHowLong, this.page, this.channelId, selectedName, ValueUtils.Companion.getValue()).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            public void onAfter() {
                finishRefresh();

            }

            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int code) {
                showErrorState(code);

            }

            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int code) {
                showErrorState(code);
            }

            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity) {
                // A missing data or ext object throws here; the error state with a retry is shown
                // and contentType keeps its previous value.
                try {
                    // i is the target id and j the content type; both read from the ext object of
                    // the response.
                    int i = dataEntityBaseEntity.getData().getExt().getTarget_id();
                    int j = dataEntityBaseEntity.getData().getExt().getContent_type();
                    link = dataEntityBaseEntity.getData().getExt().getLink();
                    title = dataEntityBaseEntity.getData().getExt().getTitle();
                    // Example: target_id 3 with content_type 2 gives 5 (external novel web page);
                    // target_id 0 or 4 falls to the game branch, where content_type 1 gives 6, 2
                    // gives 7 and anything else 8.
                    if (i == 1) {
                        //原生小说
                        contentType = 1;
                    } else if (i == 2) {
                        if (j == 1) {
                            //原生小视频单列
                            contentType = 2;
                        } else {
                            //原生小视频瀑布流
                            contentType = 3;
                        }

                    } else if (i == 3) {
                        if (j == 1) {
                            //外链小说tab
                            contentType = 4;
                        } else {
                            //外链小说webview
                            contentType = 5;
                        }

                    } else {
                        //外链游戏
                        if (j == 1) {
                            contentType = 6;
                        } else if (j == 2) {
                            contentType = 7;
                        } else {
                            contentType = 8;
                        }

                    }
                    // With contentType 5, a first load turns the tag "TopNovelOrVideoFragment"
                    // into "TopNovelOrVideoFragment5", and child content is created under that
                    // key.
                    fragmentTag = fragmentTag + contentType;
                    // The loading view goes before showContentForType runs, because the game cases
                    // may then put up their own empty or error state.
                    layoutManager.dismissLoadingView();
                    showContentForType();

                    // Passes the data entity on to the base class after the content is chosen.
                    handleModuleData(dataEntityBaseEntity.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorState(-1);
                }
            }
        });

    }

    /**
     * Null unless a game web page has been shown.
     */
    public Fragment getCurrentFragment() {
        if (currentFragment != null) {
            return currentFragment;
        }
        return null;
    }

    /**
     * Called at the start of every showContentForType so that only the container chosen for the
     * current code ends up visible.
     */
    public final void hideAllContainers() {
        fl_novel.setVisibility(View.GONE);
        fl_video.setVisibility(View.GONE);
        fl_grid_video.setVisibility(View.GONE);
    }

    /**
     * Places the grid video fragment created by StatusBarUtil under fragmentTag; of the listener
     * callbacks, only request success and failure change the layout state, and video pause is
     * logged.
     */
    public final void showGridVideo() {
        Fragment fragment = StatusBarUtil.getInstance().createGridVideoFragment(fragmentTag, new FragmentListener() {

            @Override
            public void onRefreshFinished() {


            }

            @Override
            public void onItemShown(Map<String, Object> map) {

            }

            @Override
            public void onRequestStarted() {

            }

            @Override
            public void onVideoPlay(Map<String, Object> map) {

            }

            @Override
            public void onVideoPause(Map<String, Object> map) {

                LogUtil.log("===", map.toString());

            }

            @Override
            public void onVideoContinue(Map<String, Object> map) {

            }

            @Override
            public void onVideoOver(Map<String, Object> map) {

            }

            @Override
            public void onVideoCompleted(Map<String, Object> map) {

            }

            @Override
            public void onClientShown(Map<String, Object> map) {

            }

            @Override
            public void onPageChanged(int i) {
            }

            @Override
            public void onItemSelected(int i, Map<String, Object> map) {
            }

            @Override
            public void onItemClicked(Map<String, Object> map) {
            }

            @Override
            public void onLikeChanged(boolean z, Map<String, Object> map) {
            }

            @Override
            public void onReportResult(boolean z) {
            }

            @Override
            public void onRequestSucceeded(List<Map<String, Object>> list) {
                // Only a loading view still on screen is replaced by the result or the empty state
                if (layoutManager != null) {
                    // The state is changed only while the layout manager reports it is showing; an
                    // empty or null list shows the empty state instead of the content.
                    if (layoutManager.isShowing()) {
                        if (list != null && list.size() > 0) {
                            layoutManager.dismissLoadingView();
                        } else {
                            layoutManager.showEmpty(false);
                        }
                    }
                }
            }

            @Override
            public void onShareClicked(@Nullable Map<String, Object> map) {
            }

            @Override
            public void onCommentClicked(Map<String, Object> map) {
            }

            @Override
            public void onRequestFailed(int i, String str, @Nullable Map<String, Object> map) {
                // Replaces the view with a failure state that carries the code reported by the
                // grid fragment.
                layoutManager.showFailedWithCode(false, i);


            }

            @Override
            public void onAuthorClicked(Map<String, Object> map) {


            }

            @Override
            public void onCloseClicked(Map<String, Object> map) {

            }

            @Override
            public void onLoadFinished(boolean isLoadMore, Map<String, Object> data) {

            }
        });
        // commitAllowingStateLoss lets the replace go through even if the state has already been
        // saved, since this runs from a network callback; replace drops any earlier child in the
        // frame.
        getChildFragmentManager().beginTransaction().replace(R.id.grid_frame, fragment).commitAllowingStateLoss();
    }

    /**
     * Only the single-column video (code 2) is told to refresh.
     */
    @Override
    public void onPageRefresh() {
        if (contentType == 2) {
            StatusBarUtil.getInstance().callVideoMethod(VideoMethodType.MethodType_Refresh, fragmentTag, false);
        }
    }

    /**
     * The novel fragments all go into fragment_container, so each one replaces whatever novel or
     * game page was there.
     */
    public final void showNovelWebFragment() {

        Fragment fragmentTab = StatusBarUtil.getInstance().createNovelWebFragment(fragmentTag);
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragmentTab).commitAllowingStateLoss();
    }

    public final void showNovelListFragment() {

        Fragment fragmentList = ListFragmentProvider.getInstance().createNovelListFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragmentList).commitAllowingStateLoss();
    }

    public final void showNovelTabFragment() {

        Fragment fragmentTab = StatusBarUtil.getInstance().createNovelTabFragment(fragmentTag);
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragmentTab).commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_pangolin_novel_or_video;
    }

    /**
     * Single-column video goes into fl_container; of its listener callbacks, none reacts to
     * events.
     */
    public final void showVideoFragment() {
        Fragment fragment = StatusBarUtil.getInstance().createVideoFragment(fragmentTag, true, true, new FragmentListener() {
            @Override
            public void onRefreshFinished() {
            }

            @Override
            public void onItemShown(Map<String, Object> map) {
            }

            @Override
            public void onRequestStarted() {
            }

            @Override
            public void onVideoPlay(Map<String, Object> map) {
            }

            @Override
            public void onVideoPause(Map<String, Object> map) {
            }

            @Override
            public void onVideoContinue(Map<String, Object> map) {
            }

            @Override
            public void onVideoOver(Map<String, Object> map) {
            }

            @Override
            public void onVideoCompleted(Map<String, Object> map) {
            }

            @Override
            public void onClientShown(Map<String, Object> map) {
            }

            @Override
            public void onPageChanged(int i) {
            }

            @Override
            public void onItemSelected(int i, Map<String, Object> map) {
            }

            @Override
            public void onItemClicked(Map<String, Object> map) {
            }

            @Override
            public void onLikeChanged(boolean z, Map<String, Object> map) {
            }

            @Override
            public void onReportResult(boolean z) {
            }

            @Override
            public void onRequestSucceeded(List<Map<String, Object>> list) {
            }

            @Override
            public void onShareClicked(@Nullable Map<String, Object> map) {
            }

            @Override
            public void onCommentClicked(Map<String, Object> map) {
            }

            @Override
            public void onRequestFailed(int i, String str, @Nullable Map<String, Object> map) {
            }

            @Override
            public void onAuthorClicked(Map<String, Object> map) {
            }

            @Override
            public void onCloseClicked(Map<String, Object> map) {
            }

            @Override
            public void onLoadFinished(boolean z, Map<String, Object> map) {
            }
        });

        // The stored visibility is sent at creation because setUserVisibleHint may have run before
        // this fragment existed.
        StatusBarUtil.getInstance().callVideoMethod(VideoMethodType.MethodType_UserVisibleHint, fragmentTag, userVisible);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onReload() {

    }

    /**
     * Clears the static flag and hides all three frames, then shows only the frame and child
     * fragment for contentType; values outside 1 to 8 leave every frame hidden.
     */
    public final void showContentForType() {

        webViewShown = false;
        hideAllContainers();
        switch (contentType) {
            case 1: {//原生小说
                // The disclaimer is shown with the base class's avatar before the novel list is
                // placed.
                NovelActivity.showDisclaimer(avatar);
                fl_novel.setVisibility(View.VISIBLE);
                showNovelListFragment();
            }
            break;
            case 2: {//原生小视频单列
                fl_video.setVisibility(View.VISIBLE);
                showVideoFragment();
            }
            break;
            case 3: {//原生小视频瀑布流
                fl_grid_video.setVisibility(View.VISIBLE);
                showGridVideo();
            }
            break;
            case 4: {//外链小说tab
                fl_novel.setVisibility(View.VISIBLE);
                showNovelTabFragment();
            }
            break;
            case 5: {//外链小说webview
                fl_novel.setVisibility(View.VISIBLE);
                showNovelWebFragment();
            }
            break;
            // Game page: when logged out, an empty state with a login image is shown and tapping
            // it opens the login page, and the LoginEvent that follows reloads the data. When
            // logged in, a non-empty link is opened in a SystemWebViewFragment set to game mode,
            // while an empty link shows the generic error.
            case 6: {//externalgame
                if (!UserManager.getInstance().isLogin()) {
                    layoutManager.showEmptyWithImage(ConfigHelper.getGoLoginDrawable(avatar), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
                    layoutManager.setOnEmptyClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            PageNavigator.openLoginPage(avatar);
                        }
                    });
                } else {
                    if (!TextUtils.isEmpty(link)) {
                        webViewShown = true;
                        fl_novel.setVisibility(View.VISIBLE);
                        // getArguments is the Bundle made by newInstance; "tab_id" is passed to
                        // the web fragment.
                        currentFragment = SystemWebViewFragment.newInstance(link, title, getArguments().getInt("tab_id"), false, false);
                        ((SystemWebViewFragment) currentFragment).setGameMode(true);
                        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commitAllowingStateLoss();
                        CloudGameActivity.showDisclaimer(avatar);
                    } else {
                        showErrorState(-1);
                    }
                }
            }
            break;
            // Same handling as code 6.
            case 7: {//externalgame
                if (!UserManager.getInstance().isLogin()) {
                    layoutManager.showEmptyWithImage(ConfigHelper.getGoLoginDrawable(avatar), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
                    layoutManager.setOnEmptyClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            PageNavigator.openLoginPage(avatar);
                        }
                    });
                } else {
                    if (!TextUtils.isEmpty(link)) {
                        webViewShown = true;
                        fl_novel.setVisibility(View.VISIBLE);
                        currentFragment = SystemWebViewFragment.newInstance(link, title, getArguments().getInt("tab_id"), false, false);
                        ((SystemWebViewFragment) currentFragment).setGameMode(true);
                        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commitAllowingStateLoss();
                        CloudGameActivity.showDisclaimer(avatar);
                    } else {
                        showErrorState(-1);
                    }
                }
            }
            break;
            // Same handling as code 6.
            case 8: {//externalgame
                if (!UserManager.getInstance().isLogin()) {
                    layoutManager.showEmptyWithImage(ConfigHelper.getGoLoginDrawable(avatar), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
                    layoutManager.setOnEmptyClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            PageNavigator.openLoginPage(avatar);
                        }
                    });
                } else {
                    if (!TextUtils.isEmpty(link)) {
                        webViewShown = true;
                        fl_novel.setVisibility(View.VISIBLE);
                        currentFragment = SystemWebViewFragment.newInstance(link, title, getArguments().getInt("tab_id"), false, false);
                        ((SystemWebViewFragment) currentFragment).setGameMode(true);
                        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commitAllowingStateLoss();
                        CloudGameActivity.showDisclaimer(avatar);
                    } else {
                        showErrorState(-1);
                    }
                }
            }
        }

    }

    /**
     * Unregisters from the bus, then tells the child content it is finished: the video for code 2
     * and the novel release for codes 4 and 5, both under fragmentTag.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (contentType == 2) {
            StatusBarUtil.getInstance().callVideoMethod(VideoMethodType.MethodType_Destroy, fragmentTag, false);
        } else if (contentType == 4 || contentType == 5) {
            StatusBarUtil.getInstance().releaseNovel(fragmentTag);
        }
    }

    /**
     * A login can make a game page usable, so game codes reload; other codes ignore the event.
     */
    public void onEventMainThread(LoginEvent loginEvent) {
        if (contentType == 6 || contentType == 7 || contentType == 8) {
            loadData();
        }

    }

    /**
     * Only the single-column video is told about hidden changes, together with the new hidden
     * flag.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (contentType == 2) {
            StatusBarUtil.getInstance().callVideoMethod(VideoMethodType.MethodType_HiddenChanged, fragmentTag, hidden);
        }
    }

    /**
     * Pause and resume are forwarded only for code 2, under the same fragmentTag used at creation.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (contentType == 2) {
            StatusBarUtil.getInstance().callVideoMethod(VideoMethodType.MethodType_Pause, fragmentTag, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contentType == 2) {
            StatusBarUtil.getInstance().callVideoMethod(VideoMethodType.MethodType_Resume, fragmentTag, false);
        }
    }

    /**
     * The flag is saved whatever the code, so a video fragment created later still gets it; it is
     * forwarded immediately only for code 2.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (contentType == 2) {
            StatusBarUtil.getInstance().callVideoMethod(VideoMethodType.MethodType_UserVisibleHint, fragmentTag, userVisible);
        }

    }

    /**
     * Logging out also reloads game codes, so the login empty state comes back.
     */
    public void onEventMainThread(LoginOutEvent loginOutEvent) {
        if (contentType == 6 || contentType == 7 || contentType == 8) {
            loadData();
        }

    }
}
