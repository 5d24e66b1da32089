/*
 * Shares a post or shows a personal page's action panel, in two separate modes. The public
 * constructor builds a ShareHelper and a ShareEntity for one post up front, and the shareTo
 * methods and shareAsPoster each send it to one target. The Builder mode gets its helper only when
 * showShare runs. showShare puts together the panel's labels and their actions, and the actions
 * read the following, inBlacklist and shareListener fields when tapped. setScreenshot in Builder
 * mode therefore works only after showShare has run.
 */
package com.pelmevex.app107059.wedgit.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.util.PageNavigator;
import com.pelmevex.app107059.wedgit.postview.NewSharePosterView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.ReportHelper;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import api.PublishForumApi;
import callback.ApiCallback;
import events.FollowChangedEvent;
import network.ApiClient;
import retrofit2.Call;
import share.ShareHelper;
import share.ShareListener;

/**
 * 分享一篇帖子到指定平台(页面JS指定平台时用)：QQ、QQ空间、朋友圈、微信或海报；
 * 或(Builder)个人主页的分享面板：分享，以及拉黑/取消关注/举报/移除粉丝
 */
public class ShareDialog {
    /**
     * Passed to the helper, the AlertDialog and the poster; shareAsPoster casts it to Activity, so
     * that path needs an Activity context.
     */
    private final Context context;
    /**
     * Set once by the public constructor, or rebuilt on each showShare call in Builder mode; it is
     * null until one of these runs.
     */
    private ShareHelper helper;
    /**
     * Its id is the user id the unfollow request and the FollowChangedEvent carry, and its link is
     * the page the poster is bound to.
     */
    private ShareEntity entity;
    /**
     * Stays null in the public-constructor mode, so only the Builder mode can reach the panel code
     * that reads it.
     */
    private Builder options;
    /**
     * Starts as showUnfollow and turns false after a successful unfollow; the unfollow entry is
     * added only when this is true at showShare time.
     */
    private boolean following;
    /**
     * Read inside the tapped actions, not when the panel is built, so setting it after showShare
     * still reaches the taps.
     */
    private ShareListener shareListener;
    /**
     * Overwritten from the LocalShareEntity on each showShare and by updateBlacklistState; the
     * blacklist action picks add or remove from it at tap time.
     */
    private boolean inBlacklist;

    /** The personal page's panel, with the actions the builder turned on. */
    public static class Builder {
        private final Context context;
        /**
         * Handed to ShareHelper as the share type of every panel this builder makes.
         */
        private final int platform;
        /**
         * All flags default to false, so a builder with nothing set gives a panel with no entries.
         */
        private boolean showBlacklist, showUnfollow, showReport, showMiniProgramCode, showRemoveFans, showShare;

        public Builder(Context context, int platform) {
            this.context = context;
            this.platform = platform;
        }

        public Builder setShowBlacklist(boolean show) {
            showBlacklist = show;
            return this;
        }

        public Builder setShowUnfollow(boolean show) {
            showUnfollow = show;
            return this;
        }

        public Builder setShowReport(boolean show) {
            showReport = show;
            return this;
        }

        public Builder setShowMiniProgramCode(boolean show) {
            showMiniProgramCode = show;
            return this;
        }

        public Builder setShowRemoveFans(boolean show) {
            showRemoveFans = show;
            return this;
        }

        public Builder setShowShare(boolean show) {
            showShare = show;
            return this;
        }

        public Builder showBlacklistOption(boolean show) {
            return setShowBlacklist(show);
        }

        public Builder showUnfollowOption(boolean show) {
            return setShowUnfollow(show);
        }

        public Builder showReportOption(boolean show) {
            return setShowReport(show);
        }

        public ShareDialog build() {
            return new ShareDialog(this);
        }
    }

    /**
     * A panel that offers unfollow treats the user as followed until setFollowing says otherwise.
     */
    private ShareDialog(Builder options) {
        this.context = options.context;
        this.options = options;
        this.following = options.showUnfollow;
    }

    /**
     * Takes effect at the next showShare, because that is when the unfollow entry is included or
     * left out.
     */
    public void setFollowing(boolean following) {
        this.following = following;
    }

    public void setShareListener(ShareListener listener) {
        this.shareListener = listener;
    }

    /** Opens the panel for shareEntity; local says whether the user is blacklisted. */
    public void showShare(ShareEntity shareEntity, LocalShareEntity local, Bitmap screenshot) {
        entity = shareEntity;
        // Built again on every call, with a zero flag and no WxParams, so each panel shares the
        // entity it was opened with.
        helper = new ShareHelper(context, shareEntity.getId(), shareEntity.getTitle(), shareEntity.getLink(), shareEntity.getContent(),
                shareEntity.getImageUrl(), options.platform, 0, null);
        helper.setBitmap(screenshot);
        // The two lists are kept parallel: the dialog reports the tapped index, which picks
        // actions.get(which), so every label added must be followed by exactly one action.
        final List<String> items = new ArrayList<>();
        final List<Runnable> actions = new ArrayList<>();
        if (options.showShare) {
            items.add("分享");
            actions.add(helper::shareToMore);
        }
        // A null LocalShareEntity counts as not blacklisted; the label is fixed now, while the
        // action below reads the field again when tapped.
        inBlacklist = local != null && local.isInBlacklist();
        if (options.showBlacklist) {
            items.add(inBlacklist ? "取消拉黑" : "拉黑");
            // The listener and state are read at the tap: a page may set the listener after showing.
            actions.add(() -> {
                if (shareListener == null) {
                    return;
                }
                if (inBlacklist) {
                    shareListener.onRemoveBlacklist();
                } else {
                    shareListener.onAddBlacklist();
                }
            });
        }
        // Both conditions are needed: the builder must allow unfollow and the user must currently
        // be followed.
        if (options.showUnfollow && following) {
            items.add("取消关注");
            // The page hears the change as one made elsewhere and updates its follow state.
            actions.add(() -> ApiClient.getInstance().create(PublishForumApi.class).followUser(entity.getId(), 0)
                    .enqueue(new ApiCallback<BaseEntity<String>>() {
                        @Override
                        public void onSuc(BaseEntity<String> response) {
                            // Cleared only on success, so a later showShare leaves out the
                            // unfollow entry; the other callbacks are empty, so a failed request
                            // keeps the state unchanged and posts no event.
                            following = false;
                            MyApplication.getBus().post(new FollowChangedEvent(entity.getId(), 0, true));
                        }

                        @Override
                        public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                        }

                        @Override
                        public void onOtherRet(BaseEntity<String> response, int ret) {
                        }

                        @Override
                        public void onAfter() {
                        }
                    }));
        }
        if (options.showReport) {
            items.add("举报");
            // The uid is taken once, when the panel is built, and the login check below happens at
            // tap time.
            final int reportUid = local.getReportUid();
            actions.add(() -> {
                if (!UserManager.getInstance().isLogin()) {
                    PageNavigator.jumpToLogin();
                } else {
                    ReportHelper.jumpReport(context, reportUid);
                }
            });
        }
        if (options.showRemoveFans) {
            items.add("移除粉丝");
            actions.add(() -> {
                if (shareListener != null) {
                    shareListener.onRemoveFans();
                }
            });
        }
        // The tapped index runs the action at the same position in the actions list.
        new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[0]), (dialog, which) -> actions.get(which).run())
                .show();
    }

    /** showShare, under the name the anonymous page calls it. */
    public void setShareData(ShareEntity shareEntity, LocalShareEntity local, Bitmap screenshot) {
        showShare(shareEntity, local, screenshot);
    }

    /** Whether the shown user is blacklisted, for the panel's blacklist action. */
    public void updateBlacklistState(boolean inBlacklist) {
        // Changes only which listener method the blacklist action calls; the label already shown
        // keeps its text until the next showShare.
        this.inBlacklist = inBlacklist;
    }

    /**
     * Post mode: options stays null and the helper is ready at once, so the shareTo methods can be
     * called right after construction.
     */
    public ShareDialog(Context context, FragmentManager fragmentManager, String tid, String title, String link, String content,
                       String imageUrl, int shareType, int shareFlag, WxParams wxParams, String shareWord) {
        this.context = context;
        this.helper = new ShareHelper(context, tid, title, link, content, imageUrl, shareType, shareFlag, wxParams);
        this.entity = new ShareEntity(tid, title, link, content, imageUrl, shareType, 0, 0, shareFlag, shareWord, link, "", wxParams);
    }

    /**
     * Needs a helper, which the public constructor provides and which the Builder mode gets only
     * from showShare.
     */
    public void setScreenshot(Bitmap bitmap) {
        helper.setBitmap(bitmap);
    }

    public void shareToQQ() {
        helper.shareToQQ();
    }

    public void shareToQZone() {
        helper.shareToQzone();
    }

    public void shareToMoments() {
        helper.shareToWeixinCircle();
    }

    public void shareToWeChat() {
        helper.shareToWeixin();
    }

    /** The share poster of the post (its link's page), shown over the current screen. */
    public void shareAsPoster() {
        NewSharePosterView posterView = new NewSharePosterView();
        // Binds the poster to the post's link and the full entity built in the constructor or by
        // showShare.
        posterView.bindShareData(entity.getLink(), entity, false);
        // Shows the poster over the screen of the Activity the dialog was created with.
        posterView.show((Activity) context);
    }
}
