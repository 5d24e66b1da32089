/*
 * Drives a RecyclerView of post detail pages. Each PaiNewDetailEntity in entities becomes either a
 * video page (VideoViewHolder) or an ad slot (GdtViewHolder), chosen by the entity's type.
 * onBindViewHolder fills a video page through a chain of bind methods: publish cover, gestures,
 * like, comment, share, author, follow, topic and reward. onViewAttachedToWindow later refreshes
 * follow state and cover sizing, and loads ads. Likes are applied to the entity and views first
 * and then sent through ApiClient; a non-success return rolls them back. Follows change only after
 * a successful response. Several fields are shared by all holders, including the reward adapter,
 * the tinted like drawable, the progress dialog and the login-pending flags.
 */
package com.pelmevex.app107059.fragment.pai.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import account.UserManager;

import app.ad.AdListener2;
import app.ad.AdManager;

import api.ForumApi;
import api.ForumFollowApi;
import api.PublishForumApi;

import calc.ImageSizeCalc;

import callback.ApiCallback;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Forum.RankListActivity;
import com.pelmevex.app107059.activity.Forum.SystemPostActivity;
import com.pelmevex.app107059.activity.GiftListActivity;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.Pai.RewardActivity;
import com.pelmevex.app107059.activity.adapter.LeaderboardAdapter;
import com.pelmevex.app107059.entity.live.userBean;
import com.pelmevex.app107059.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app107059.util.WebNavigator;
import com.pelmevex.app107059.util.UrlRouter;
import com.pelmevex.app107059.webviewlibrary.WebViewHelper;
import com.pelmevex.app107059.wedgit.Button.VariableStateButton;
import com.pelmevex.app107059.wedgit.GestureAdapter;
import com.pelmevex.app107059.wedgit.VideoLikeView;
import com.pelmevex.app107059.wedgit.previewredpacket.CircleTaskProgress;
import com.pelmevex.app107059.wedgit.video.ExpandTextView;
import com.pelmevex.app107059.wedgit.video.JsCommentListView;
import com.pelmevex.app107059.wedgit.video.VideoCommentListView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.pelmevex.app107059.entity.common.CommonAttachEntity;
import com.pelmevex.app107059.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.util.BaaSRichTextUtil;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.PaiStateSync;
import com.pelmevex.app107059.util.ScreenUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.pelmevex.app107059.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.ColorBlendUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtil;

import config.AppConfig;

import dialog.DialogUtil;
import dialog.ThumbsUpHandler;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import callback.DataCallback;

import map.MapNavigator;

import network.ApiClient;

import player.PlayerSpeedController;

import retrofit2.Call;

import statistics.StatisticsTracker;

/**
 * Each position in entities maps to one holder. Every mutator in this class (setSingleItem,
 * addData, replaceData, removeItem, deletePai) sends the matching notify call, so the list and the
 * views stay in step.
 */
public class NewDetailVideoAdapter extends RecyclerView.Adapter {
    /**
     * Passed unchanged to JsCommentListView when a web comment list is opened; set through
     * setSourceId.
     */
    public String sourceId;
    /**
     * Passed to VideoCommentListView when a native comment list is opened; set through
     * setSourceType.
     */
    public int sourceType;

    /**
     * Told the position of an ad slot whose load failed, from the AdListener2 in loadGdtAd.
     */
    public OnAdFailListener listener;

    /**
     * Backing list whose index equals the adapter position; getItemViewType treats a null element
     * as view type 127.
     */
    public List<PaiNewDetailEntity> entities = new ArrayList<>();

    public Context context;

    /**
     * Its current width and height drive isTallVideo and cover sizing, and its post queue is used
     * to defer that sizing until layout.
     */
    public RecyclerView recyclerView;

    /**
     * Used to show the gift dialog and every comment and reply dialog opened from a page.
     */
    public FragmentManager fragmentManager;

    /**
     * These three fields hold the most recently opened reply dialog and its config; each
     * showReplyDialog call replaces them.
     */
    public JsReplyView jsReplyView;
    public VideoCommentView commentView;
    public ReplyConfig replyConfig;

    /**
     * Supplies screen size for cover scaling, the isDestroyed check before image loading, and
     * startActivityForResult for the gift list.
     */
    public Activity activity;
    public LayoutInflater inflater;

    /**
     * A single LayoutParams instance is given to the spacer view of every video holder, so
     * changing it changes all of them.
     */
    public LinearLayout.LayoutParams itemLayoutParams;

    // 打赏列表
    public LeaderboardAdapter rewardAdapter;

    /**
     * Installed on every page's share control by bindShareButton; if it is still null at bind
     * time, the share control gets no listener.
     */
    public View.OnClickListener clickListener;

    /**
     * Chooses the toast shown by the publish cover at tap time. It starts false (still publishing)
     * and is set to true only by markPublishFailed; this class never clears it.
     */
    public boolean publishFailed = false;
    /**
     * Set to true when a follow or like tap opened a login screen instead. Read through
     * isFollowLoginPending and isLikeLoginPending, and cleared only by resetLoginFlags.
     */
    public boolean followLoginPending = false;
    public boolean likeLoginPending = false;
    public GestureDetector gestureDetector;

    /**
     * Created lazily on the first showProgressDialog call and reused for every later follow
     * request.
     */
    public ProgressDialog progressDialog;
    /**
     * Tinted like icon cached on first use by bindLikeButton and shared by every holder.
     * likeWithAnimation and sendLike build fresh tinted copies instead of using it.
     */
    public Drawable likeDrawable;

    /**
     * Read only in the VideoViewHolder constructor, where its visibility picks the left margin of
     * pileLayout.
     */
    public CircleTaskProgress taskProgress;

    /**
     * The spacer height is fixed here from the activity's bar height, so every holder created
     * later uses that value.
     */
    public NewDetailVideoAdapter(Context context, RecyclerView recyclerView, CircleTaskProgress taskProgress, Activity activity, FragmentManager fragmentManager, OnAdFailListener listener) {
        this.context = context;
        this.taskProgress = taskProgress;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.itemLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: a bar height of 72 px gives a 144 px spacer; the width stays MATCH_PARENT.
        itemLayoutParams.height = 2 * ScreenUtil.getBarHeight(activity);
    }

    /**
     * Called from loadGdtAd with the position stored when the ad holder was last bound.
     */
    public interface OnAdFailListener {
        void onAdLoadFailed(int position);
    }

    /**
     * Replaces the whole list with one entity; notifyDataSetChanged makes every visible holder
     * rebind.
     */
    public void setSingleItem(PaiNewDetailEntity entity) {
        entities.clear();
        entities.add(entity);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 127:
                viewHolder = new VideoViewHolder(inflater.inflate(R.layout.item_pai_detail_video_list, parent, false));
                break;
            case 501:
                viewHolder = new GdtViewHolder(inflater.inflate(R.layout.layout_video_detail_ad, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            PaiNewDetailEntity entity = entities.get(position);
            viewHolder.setEntity(entity);
            // A target id of zero or below marks an item that has no server id yet: the publish
            // cover is shown and the decor controls are hidden. Both branches set visibility
            // explicitly because holders are recycled between entities.
            if (entity.getTarget_id() <= 0) {
                bindPublishStub(viewHolder);
            viewHolder.decorLayout.setVisibility(View.GONE);
            } else {
                hidePublishStub(viewHolder);
            viewHolder.decorLayout.setVisibility(View.VISIBLE);
            }
            // Each bind step reassigns its own views, because the same holder may have shown
            // another entity before.
            bindVideoGesture(viewHolder, entity);
            bindActions(viewHolder, entity);
            bindItem(viewHolder, entity);
            bindRewardButton(viewHolder, entity);
            bindRewardList(viewHolder, entity);

            // When status is not 1, INVISIBLE rather than GONE keeps the space the share controls
            // take in the layout.
            if (entity.getStatus() == 1) {
                viewHolder.shareLayout.setVisibility(View.VISIBLE);
                viewHolder.shareText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.shareLayout.setVisibility(View.INVISIBLE);
                viewHolder.shareText.setVisibility(View.INVISIBLE);
            }

        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder gdtViewHolder = (GdtViewHolder) holder;
            gdtViewHolder.setAdEntity(entities.get(position).getGdtAdEntity());
            gdtViewHolder.setAdPosition(position);
        }
    }

    /**
     * reward_mode 1 shows the reward icon, which opens RewardActivity; mode 2 shows the gift icon,
     * which opens GiftDialog; any other value hides the icon. Both paths refuse with a toast when
     * the viewer is the author. Logged-out users go to LoginActivity for mode 1 and to
     * WebNavigator.openLoginPage for mode 2.
     */
    public final void bindRewardButton(VideoViewHolder viewHolder, PaiNewDetailEntity entity) {
        if (entity.getReward_mode() == 1) {
            viewHolder.giftIcon.setVisibility(View.VISIBLE);
            viewHolder.giftIcon.setImageResource(R.mipmap.video_send_reward);
            viewHolder.giftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        CommonUserEntity author = entity.getAuthor();
                        if (author.getUser_id() == UserManager.getInstance().getUid()) {
                            Toast.makeText(context, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                        } else {
                            RewardDataEntity rewardDataEntity = new RewardDataEntity();
                            rewardDataEntity.setToUid(author.getUser_id());
                            // target_type 1 maps to 1 and every other value to 2, so the reward
                            // screen only sees those two types.
                            if (entity.getTarget_type() == 1) {
                                rewardDataEntity.setTargetType(1);
                            } else {
                                rewardDataEntity.setTargetType(2);
                            }
                            // The empty link, source 0 and needUrl true are packed with the
                            // recipient and post id into the data extra read by RewardActivity.
                            rewardDataEntity.setTargetLink("");
                            rewardDataEntity.setTargetTid(entity.getTarget_id());
                            rewardDataEntity.setTargetSource(0);
                            rewardDataEntity.setNeedUrl(true);
                            Intent intent = new Intent(context, RewardActivity.class);
                            intent.putExtra("data", rewardDataEntity);
                            context.startActivity(intent);
                        }
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }

                }
            });
        } else if (entity.getReward_mode() == 2) {
            viewHolder.giftIcon.setVisibility(View.VISIBLE);
            viewHolder.giftIcon.setImageResource(R.mipmap.video_send_gift);
            viewHolder.giftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        if (UserManager.getInstance().getUid() == entity.getAuthor().getUser_id()) {
                            Toast.makeText(context, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            // A new dialog is built on each tap, fed the post id, the author id
                            // and the same 1-or-2 type mapping as the reward path.
                            GiftDialog giftDialog = new GiftDialog();
                            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                            giftSourceEntity.setTargetId(entity.getTarget_id());
                            giftSourceEntity.setToUid(entity.getAuthor().getUser_id());
                            if (entity.getTarget_type() == 1) {
                                giftSourceEntity.setType(1);
                            } else {
                                giftSourceEntity.setType(2);
                            }
                            giftDialog.showDialog(fragmentManager, giftSourceEntity);
                        }
                    } else {
                        WebNavigator.openLoginPage(context);
                    }
                }
            });
        } else {
            viewHolder.giftIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every child view once at creation. It also keeps the bound entity so that listeners
     * and onViewAttachedToWindow can reach it.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView coverImage;
        public ProgressBar loadingBar;
        public FrameLayout videoContainer;
        public AliyunRenderView videoView;
        public ConstraintLayout decorLayout;
        public ImageView likeIcon, replyIcon;
        public RelativeLayout shareLayout;
        public TextView likeCount, replyCount;
        public RTextView locationView;
        public RelativeLayout bottomLayout;

        public ExpandTextView contentView;
        public ImageView avatar;
        public TextView username;

        public VariableStateButton followButton, followBgButton;
        public LinearLayout topicLayout;
        public TextView topicText;

        public ImageView giftIcon;
        public RecyclerView rewardList;
        public ImageView playIcon;
        public VideoLikeView likeAnimView;
        public ImageView redPacketIcon;
        public ViewStub interceptorStub, scrollHintStub, likeHintStub;
        public LinearLayout pileLayout;

        public TextView ipAddressText, commentHint;
        public TextView speedText;
        public TextView shareText;
        public LinearLayout speedLayout;
        public LinearLayout infoLayout;
        public LinearLayout optionLayout;
        public AppCompatSeekBar seekBar;
        public TextView durationText;

        /**
         * Assigned at the start of each bind; onViewAttachedToWindow reads it without a null
         * check.
         */
        public PaiNewDetailEntity entity;

        /**
         * Set only when a native comment list is opened from this page, and set back to null when
         * the page detaches.
         */
        public VideoCommentListView commentListView;

        public View spaceView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            shareText = itemView.findViewById(R.id.tv_share);
            speedLayout = itemView.findViewById(R.id.ll_speed);
            speedText = itemView.findViewById(R.id.tv_speed);

            coverImage = itemView.findViewById(R.id.sdv_cover);
            videoContainer = itemView.findViewById(R.id.fl_video_container);
            loadingBar = itemView.findViewById(R.id.progressBar_loading);
            videoView = itemView.findViewById(R.id.videoView);
            // Asks the system to keep the display on while this view is shown, so playback does
            // not let the screen sleep.
            videoView.setKeepScreenOn(true);

            decorLayout = itemView.findViewById(R.id.cl_decor);
            likeIcon = itemView.findViewById(R.id.imv_like);
            likeCount = itemView.findViewById(R.id.tv_like_num);
            replyIcon = itemView.findViewById(R.id.imv_reply);
            replyCount = itemView.findViewById(R.id.tv_reply_num);
            shareLayout = itemView.findViewById(R.id.imv_share);

            locationView = itemView.findViewById(R.id.tv_location);
            contentView = itemView.findViewById(R.id.tv_content);
            avatar = itemView.findViewById(R.id.ca_avatar);
            username = itemView.findViewById(R.id.tv_username);

            followButton = itemView.findViewById(R.id.btn_follow);
            followBgButton = itemView.findViewById(R.id.btn_follow_bg);
            topicLayout = itemView.findViewById(R.id.ll_topic);
            topicText = itemView.findViewById(R.id.tv_topic);

            giftIcon = itemView.findViewById(R.id.imv_gift);
            rewardList = itemView.findViewById(R.id.rv_reward_list_player);
            playIcon = itemView.findViewById(R.id.imv_play);
            likeAnimView = itemView.findViewById(R.id.videoLikeView);
            redPacketIcon = itemView.findViewById(R.id.imv_red_packet);
            interceptorStub = itemView.findViewById(R.id.stub_interceptor);
            scrollHintStub = itemView.findViewById(R.id.stub_scroll_hint);
            pileLayout = itemView.findViewById(R.id.pileLayout);

            ipAddressText = itemView.findViewById(R.id.tv_ip_address);
            likeHintStub = itemView.findViewById(R.id.stub_like_hint);
            infoLayout = itemView.findViewById(R.id.ll_info);
            optionLayout = itemView.findViewById(R.id.layout_option_list_player);
            seekBar = itemView.findViewById(R.id.seek_list_player);
            bottomLayout = itemView.findViewById(R.id.ll_bottom);
            durationText = itemView.findViewById(R.id.duration_list_player);
            commentHint = itemView.findViewById(R.id.ll_say_something);

            // Uses the configured comment hint when it is non-empty, otherwise the default string
            // resource.
            if (TextUtils.isEmpty(AppConfig.getInstance().getCommentHint())) {
                commentHint.setText(R.string.video_comment_hint);
            } else {
                commentHint.setText(AppConfig.getInstance().getCommentHint());
            }

            spaceView = itemView.findViewById(R.id.space_video_list);
            // Every holder receives the same shared LayoutParams object from the adapter.
            spaceView.setLayoutParams(itemLayoutParams);

            // The margin is fixed when the holder is created: 44 dp when taskProgress is gone, 105
            // dp otherwise. A later change in taskProgress visibility only affects holders created
            // after it.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pileLayout.getLayoutParams();
            if (taskProgress.getVisibility() == View.GONE) {
                layoutParams.leftMargin = DensityUtil.dp2px(context, 44);
            } else {
                layoutParams.leftMargin = DensityUtil.dp2px(context, 105);
            }
            pileLayout.setLayoutParams(layoutParams);
        }

        public void setEntity(PaiNewDetailEntity entity) {
            this.entity = entity;
        }

        /**
         * isFollow 1 shows the followed label on the main colour at 60% alpha and shows the
         * background button. Any other value shows the follow label on the full main colour and
         * hides the background. A click listener is attached only when isSelf is true.
         * toggleFollow passes false with a null entity and holder, so the listener
         * bindFollowButton set earlier stays in place.
         */
        public void updateFollowState(int isFollow, boolean isSelf, PaiNewDetailEntity entity, VideoViewHolder holder) {
            followButton.setVisibility(View.VISIBLE);
            if (isFollow == 1) {
                followButton.setText("已关注");
                followButton.setBgColor(ColorBlendUtil.INSTANCE.applyAlpha(ConfigHelper.getColorMainInt(context), 0.6f));
                followBgButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setText("关注");
                followButton.setBgColor(ConfigHelper.getColorMainInt(context));
                followBgButton.setVisibility(View.GONE);
            }
            if (isSelf) {
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserManager.getInstance().isLogin()) {
                            toggleFollow(entity, holder);
                        } else {
                            WebNavigator.openLoginPage(context);
                            followLoginPending = true;
                        }
                    }
                });
            }
        }

        public void setLikeCountText(String likeCountText) {
            try {
                // The text "0" shows the placeholder word and any other integer text is shown as
                // given. Text that Integer.parseInt rejects, including null, lands in the catch
                // and also shows the placeholder.
                if (Integer.parseInt(likeCountText) == 0) {
                    likeCount.setText("点赞");
                } else {
                    likeCount.setText("" + likeCountText);
                }
            } catch (Exception e) {
                e.printStackTrace();
                likeCount.setText("点赞");
            }
        }

        public void setReplyCountText(String replyCountText) {
            try {
                // Works like setLikeCountText: "0" and unparsable text show the placeholder word,
                // while "12" shows 12.
                if (Integer.parseInt(replyCountText) == 0) {
                    replyCount.setText("评论");
                } else {
                    replyCount.setText("" + replyCountText);
                }
            } catch (Exception e) {
                e.printStackTrace();
                replyCount.setText("评论");
            }
        }
    }

    /**
     * Holds the ad entity and the position from the last bind. onViewAttachedToWindow uses them to
     * load the ad into flGDTAdContainer, and rootGDTAdContainer is shown once the ad loads.
     */
    public class GdtViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout flGDTAdContainer;
        public FrameLayout rootGDTAdContainer;
        /**
         * Captured at bind time and handed to OnAdFailListener if loading fails.
         */
        public int position;
        public GdtAdEntity adEntity;

        public GdtViewHolder(@NonNull View itemView) {
            super(itemView);
            flGDTAdContainer = itemView.findViewById(R.id.fl_video_detail_ad);
            rootGDTAdContainer = itemView.findViewById(R.id.root_video_detail_ad);
        }

        public int getAdPosition() {
            return position;
        }

        public GdtAdEntity getAdEntity() {
            return adEntity;
        }

        public void setAdPosition(int position) {
            this.position = position;
        }

        public void setAdEntity(GdtAdEntity entity) {
            this.adEntity = entity;
        }
    }

    /**
     * Clears both pending-login flags at once; nothing else in this class clears them.
     */
    public void resetLoginFlags() {
        followLoginPending = false;
        likeLoginPending = false;
    }

    public boolean isFollowLoginPending() {
        return followLoginPending;
    }

    public boolean isLikeLoginPending() {
        return likeLoginPending;
    }

    /**
     * Negative positions are ignored. A position at or past the end still reaches List.remove,
     * which throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        if (position >= 0) {
            entities.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * The location, content, IP and topic steps each hide their own view when their data is
     * missing. The avatar and author steps always fill theirs.
     */
    public final void bindItem(VideoViewHolder viewHolder, PaiNewDetailEntity entity) {
        bindLocation(viewHolder, entity);
        bindContent(viewHolder, entity);
        bindAvatar(viewHolder, entity);
        bindAuthor(viewHolder, entity);
        bindIpLocation(viewHolder, entity);
        bindFollowButton(viewHolder, entity);
        bindTopic(viewHolder, entity);
    }

    public final void bindLocation(VideoViewHolder viewHolder, PaiNewDetailEntity entity) {
        // A null location hides the view. Otherwise its text is shown, and a tap opens the map at
        // that latitude and longitude.
        if (entity.getLocation() == null) {
            viewHolder.locationView.setVisibility(View.GONE);
        } else {
            viewHolder.locationView.setVisibility(View.VISIBLE);
            viewHolder.locationView.setText(entity.getLocation().getString() + "");
            viewHolder.locationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Coordinates are passed as strings, and the result callback ignores the
                    // address it receives.
                    MapNavigator.Companion.openLocation(context, entity.getLocation().getLat() + "", entity.getLocation().getLng() + "", entity.getLocation().getString(), true, new DataCallback<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData resultData) {
                        }
                    });
                }
            });
        }
    }

    public final void bindAvatar(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // A tap on the avatar or the username opens the author's direct link through UrlRouter.
        AvatarLoader.INSTANCE.loadAvatar(holder.avatar, entity.getAuthor().getAvatar());
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    public final void bindAuthor(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Prefixes the name with @, so a username abc shows as @abc.
        holder.username.setText("@" + entity.getAuthor().getUsername());
        holder.username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    public final void bindIpLocation(VideoViewHolder viewHolder, PaiNewDetailEntity entity) {
        String ipLocationText = entity.getIp_location();

        // Null or empty text hides the line; anything else is shown verbatim.
        if (!TextUtils.isEmpty(ipLocationText)) {
            viewHolder.ipAddressText.setVisibility(View.VISIBLE);
            viewHolder.ipAddressText.setText(ipLocationText);
        } else {
            viewHolder.ipAddressText.setVisibility(View.GONE);
        }
    }

    public final void bindActions(VideoViewHolder viewHolder, PaiNewDetailEntity entity) {
        // Runs the comment, like, share and red packet steps for the page's action column.
        bindCommentButton(viewHolder, entity);
        bindLikeButton(viewHolder, entity);
        bindShareButton(viewHolder);
        // has_package is passed as an int, and any non-zero value shows the red packet icon.
        bindRedPacket(viewHolder, entity.getHas_package());
    }

    public final void bindContent(VideoViewHolder viewHolder, PaiNewDetailEntity entity) {
        // Empty content hides the text view entirely.
        if (StringUtil.isEmpty(entity.getContent())) {
            viewHolder.contentView.setVisibility(View.GONE);
        } else {
            viewHolder.contentView.setVisibility(View.VISIBLE);
            // The content is parsed into rich text using the entity's tags, source and author id.
            // It is then shown with a 290 dp width, the stored expand flag, and a flag that is
            // true only when target_type is 2.
            viewHolder.contentView.setExpandText(
                    BaaSRichTextUtil.parseContent(
                            context,
                            viewHolder.contentView,
                            entity.getContent() + "",
                            true,
                            entity.getTags(),
                            entity.getFrom(),
                            1,
                            entity.getAuthor().getUser_id(),
                            true,
                            R.color.white_ffffff,
                            false
                    ),
                    DensityUtil.dp2px(context, 290),
                    entity.isExpand(),
                    entity.getTarget_type() == 2
            );
            // For target_type 2, the expand state is written back to the entity, so rebinding the
            // same entity restores it through isExpand. Other types never expand in place:
            // expanding finishes SystemPostActivity and opens the thread link instead.
            viewHolder.contentView.setExpandListener(new ExpandTextView.ExpandListener() {
                @Override
                public void onCollapse(ExpandTextView view) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(false);
                    }
                }

                @Override
                public void onExpand(ExpandTextView view) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(true);
                    } else {
                        ActivityJumper.finishActivity(SystemPostActivity.class);
                        // The link combines the app_name_pinyin string with the target id; for
                        // example, an id of 42 gives <scheme>://thread/?tid=42&replyid=0.
                        UrlRouter.openUrl(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=0", false);
                    }
                }
            });
            // For type 1 content, a plain tap opens the same thread link that expanding does.
            if (entity.getTarget_type() == 1) {
                viewHolder.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityJumper.finishActivity(SystemPostActivity.class);
                        UrlRouter.openUrl(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=0", false);
                    }
                });
            }
        }
    }

    public final void bindFollowButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Both follow buttons are hidden when is_followed is -1 or 1, or when the author is the
        // current user. Otherwise the main button is shown, and a tap calls toggleFollow, or opens
        // login and sets followLoginPending. This method also runs from onViewAttachedToWindow, so
        // a follow made on another page of the same author takes effect here once this page is
        // reattached.
        if (entity.getAuthor().getIs_followed() == -1 || entity.getAuthor().getIs_followed() == 1 || entity.getAuthor().getUser_id() == UserManager.getInstance().getUid()) {
            holder.followButton.setVisibility(View.GONE);
            holder.followBgButton.setVisibility(View.GONE);
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
            holder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        toggleFollow(entity, holder);
                    } else {
                        WebNavigator.openLoginPage(context);
                        followLoginPending = true;
                    }
                }
            });
        }
    }

    public final void bindTopic(VideoViewHolder viewHolder, PaiNewDetailEntity entity) {
        // Only the first tag is shown; a null or empty tag list hides the topic row.
        if (entity.getTags() == null || entity.getTags().size() <= 0) {
            viewHolder.topicLayout.setVisibility(View.GONE);
        } else {
            TopicEntity.DataEntity topic = entity.getTags().get(0);
            viewHolder.topicLayout.setVisibility(View.VISIBLE);
            viewHolder.topicText.setText(topic.getName() + "");
            viewHolder.topicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.openUrl(context, topic.getDirect(), false);
                }
            });
        }
    }

    /**
     * Each bind builds a fresh horizontal, reversed LinearLayoutManager and LeaderboardAdapter.
     * The adapter is stored in the shared rewardAdapter field, which fillRewardUsers then fills,
     * so the field always refers to the most recently bound page's adapter.
     */
    public final void bindRewardList(VideoViewHolder holder, PaiNewDetailEntity entity) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManager.setStackFromEnd(false);
        holder.rewardList.setLayoutManager(layoutManager);
        rewardAdapter = new LeaderboardAdapter(context, new HashMap<>(), true);
        holder.rewardList.setAdapter(rewardAdapter);
        // The displayed total comes from reward_str when it parses as an int; for example, "15"
        // gives 15. An empty string keeps 0. Unparsable text falls back to the size of
        // reward_list, or stays 0 if that list is null.
        int rewardNum = 0;
        try {
            if (!TextUtils.isEmpty(entity.getReward_str())) {
                rewardNum = Integer.parseInt(entity.getReward_str());
            }
        } catch (Exception e) {
            if (entity.getReward_list() != null) {
                rewardNum = entity.getReward_list().size();
            }
        }
        fillRewardUsers(entity.getReward_list(), rewardNum);

        // Tapping the adapter's more entry opens the full list. Reward mode 1 opens
        // RankListActivity with the post id, type and a RewardDataEntity. Mode 2 starts
        // GiftListActivity for a result with request code 564, so the hosting activity's
        // onActivityResult receives the outcome.
        rewardAdapter.setOnMoreClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (entity.getReward_mode() == 1) { // 打赏
                    Intent intent = new Intent(context, RankListActivity.class);
                    intent.putExtra("tid", entity.getTarget_id());
                    RewardDataEntity rewardDataEntity = new RewardDataEntity();
                    rewardDataEntity.setToUid(entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        rewardDataEntity.setTargetType(1);
                        intent.putExtra("type", 1);
                    } else {
                        rewardDataEntity.setTargetType(2);
                        intent.putExtra("type", 2);
                    }
                    rewardDataEntity.setTargetLink("");
                    rewardDataEntity.setTargetTid(entity.getTarget_id());
                    rewardDataEntity.setTargetSource(0);
                    rewardDataEntity.setNeedUrl(true);
                    intent.putExtra("data", rewardDataEntity);
                    context.startActivity(intent);
                } else if (entity.getReward_mode() == 2) { // 送礼物
                    Intent intent = new Intent(context, GiftListActivity.class);
                    intent.putExtra("target_id", entity.getTarget_id());
                    intent.putExtra("author_id", entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        intent.putExtra("from_type", 1);
                    } else {
                        intent.putExtra("from_type", 2);
                    }
                    activity.startActivityForResult(intent, 564);
                }
                return null;
            }
        });
    }

    /**
     * Takes at most the first three users, turning each into a userBean that carries its user id
     * twice and its avatar. One all-null userBean is then appended at the end. With five users the
     * adapter gets four beans. A null or empty list leaves the adapter untouched and ignores
     * actualReward.
     */
    public void fillRewardUsers(List<CommonUserEntity> list, int actualReward) {
        if (list != null && list.size() > 0) {
            int size = list.size();
            if (list.size() > 3) {
                size = 3;
            }
            List<userBean> listm = new ArrayList<>();
            int i = 0;
            while (i < size) {
                CommonUserEntity entity1 = list.get(i);
                userBean userBean = new userBean(Integer.valueOf(entity1.getUser_id()), Integer.valueOf(entity1.getUser_id()), entity1.getAvatar(), null, null, null, null, null, null, null, null);
                listm.add(userBean);
                i++;
            }
            listm.add(new userBean(null, null, null, null, null, null, null, null, null, null, null));
            rewardAdapter.setRewardData(listm, actualReward);
        }
    }

    /**
     * The listener must be installed before setVisibility, because making a ViewStub visible the
     * first time inflates it and fires the inflate listener. The inflated cover then takes taps
     * and shows the toast picked by publishFailed. On later binds the stub is already inflated, so
     * setVisibility only shows the inflated view and the listener does not run again.
     */
    public final void bindPublishStub(VideoViewHolder holder) {
        holder.interceptorStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                inflated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (publishFailed) {
                            Toast.makeText(context, "发布失败，请前往草稿箱查看", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "正在发布中，请稍后点击", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        holder.interceptorStub.setVisibility(View.VISIBLE);
    }

    public final void hidePublishStub(VideoViewHolder holder) {
        // After inflation, a ViewStub forwards visibility changes to its inflated view. This call
        // therefore hides the cover whether or not it was ever inflated.
        if (holder.interceptorStub != null) {
            holder.interceptorStub.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            bindFollowButton(viewHolder, viewHolder.entity);
            // Pages without attachments skip cover sizing.
            if (viewHolder.entity.getAttaches() == null || viewHolder.entity.getAttaches().size() == 0) {
                return;
            }
            applyCoverImage(viewHolder, viewHolder.entity.getAttaches().get(0));
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder gdtViewHolder = (GdtViewHolder) holder;
            // The ad is requested again on every attach; loadGdtAd clears the container first so
            // views from earlier loads do not pile up.
            loadGdtAd(gdtViewHolder, gdtViewHolder.getAdEntity().getAndroid_ad_id(), gdtViewHolder.getAdPosition());
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // A video page drops its native comment list reference. An ad slot releases the shared
        // AdManager.
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            viewHolder.commentListView = null;
        } else if (holder instanceof GdtViewHolder) {
            AdManager.getInstance().release();
        }
    }

    /**
     * Posts the work to the RecyclerView's queue so sizes are read after the pending layout
     * instead of as zero. Tall containers and landscape get a bottom margin on the video container
     * equal to the bottom bar's height; other cases get 0. The size passed on is the RecyclerView
     * height minus that margin.
     */
    public final void applyCoverImage(VideoViewHolder holder, CommonAttachEntity attaches) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.videoContainer.getLayoutParams();
                int targetMargin = (isTallVideo() || DensityUtil.isLandscape(context))
                        ? holder.bottomLayout.getHeight() : 0;

                // Layout params are reapplied only when the margin actually changes, which avoids
                // a relayout on every attach.
                if (lp.bottomMargin != targetMargin) {
                    lp.bottomMargin = targetMargin;
                    holder.videoContainer.setLayoutParams(lp);
                }
                applyCoverImage(holder, attaches, recyclerView.getWidth(), recyclerView.getHeight() - targetMargin);
            }
        });
    }

    /**
     * Picks the cover scale type, then loads the thumbnail unless the activity is destroyed.
     * Landscape orientation and wide or square attachments use FIT_CENTER. A portrait attachment
     * uses CENTER_CROP only when its scaled height plus 32 dp reaches the screen height minus 85
     * dp.
     */
    public final void applyCoverImage(VideoViewHolder holder, CommonAttachEntity attaches, int videoContainerWidth, int videoContainerHeight) {
        if (DensityUtil.isLandscape(context)) {
            holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            if (attaches.getWidth() >= attaches.getHeight()) {
                holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                int screenWidth = DensityUtil.getScreenWidth(activity);
                int screenHeight = DensityUtil.getScreenHeight(activity) - DensityUtil.dp2px(context, 85);

                // The attachment height is scaled by the width factor from ImageSizeCalc.divide.
                // For example, a factor of 1.5 on a 1280-high attachment gives 1920 px, and adding
                // 32 dp gives the item height compared below.
                double desiredHeight = ImageSizeCalc.INSTANCE.divide(screenWidth, attaches.getWidth(), 1) * attaches.getHeight();
                double desiredItemHeight = desiredHeight + DensityUtil.dp2px(context, 32);

                if (desiredItemHeight < screenHeight) {
                    holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        }
        try {
            if (!activity.isDestroyed()) {
                // Appending an empty string turns a null thumbnail URL into the text "null" before
                // it reaches the loader.
                ImageLoader.INSTANCE.loadImage(holder.coverImage, attaches.getThumb_url() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disables the follow button and shows a progress dialog until the request finishes.
     * is_followed 0 sends action 1 with the following text; any other value sends action 0 with
     * the unfollowing text.
     */
    public void toggleFollow(PaiNewDetailEntity entity, VideoViewHolder holder) {
        holder.followButton.setEnabled(false);
        int followAction = 0;
        if (entity.getAuthor().getIs_followed() == 0) {
            followAction = 1;
            showProgressDialog("关注中...");
        } else {
            showProgressDialog("取关中...");
        }
        ApiClient.getInstance().create(PublishForumApi.class).followUser(entity.getAuthor().getUser_id() + "", followAction).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int e) {

            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only a ret of 0 changes state. The view is updated before the entity, and both
                // read the old is_followed to choose the direction.
                if (data.getRet() == 0) {
                    if (entity.getAuthor().getIs_followed() == 0) {
                        Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                        holder.updateFollowState(1, false, null, null);
                        entity.getAuthor().setIs_followed(1);
                    } else {
                        Toast.makeText(context, "取关成功", Toast.LENGTH_SHORT).show();
                        holder.updateFollowState(0, false, null, null);
                        entity.getAuthor().setIs_followed(0);
                    }
                    // 同步列表中同一作者的关注状态
                    int userId = entity.getAuthor().getUser_id();
                    // Writes the new state to every entity by the same author, this one included.
                    // Visible holders are not rebound here; their buttons change when
                    // bindFollowButton next runs.
                    for (int i = 0; i < entities.size(); i++) {
                        PaiNewDetailEntity otherEntity = entities.get(i);
                        if (otherEntity.getAuthor() != null && otherEntity.getAuthor().getUser_id() == userId) {
                            if (entity.getAuthor().getIs_followed() == 1) {
                                otherEntity.getAuthor().setIs_followed(1);
                            } else {
                                otherEntity.getAuthor().setIs_followed(0);
                            }
                        }
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }

            @Override
            public void onAfter() {
                // Runs after either outcome, so the button is always re-enabled and the dialog
                // always dismissed.
                if (holder.followButton != null) {
                    holder.followButton.setEnabled(true);
                }
                dismissProgressDialog();
            }
        });
    }

    public final void dismissProgressDialog() {
        // Safe to call before any dialog exists.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public final void showProgressDialog(String text) {
        // The dialog is created once; later calls only change its message and show it again.
        if (progressDialog == null) {
            progressDialog = DialogUtil.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(text);
        progressDialog.show();
    }

    /**
     * Shows the tinted or white icon from is_liked, the count text, and a tap handler. likeEnable
     * also decides whether the like and reply controls are visible.
     */
    public final void bindLikeButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getIs_liked() == 1) {
            if (likeDrawable == null) {
                Drawable likeDrawDr = ContextCompat.getDrawable(context, R.mipmap.video_zan);
                likeDrawable = DrawableTintUtil.tint(likeDrawDr, ConfigHelper.getColorMainInt(context));
            }
            holder.likeIcon.setImageDrawable(likeDrawable);
        } else {
            holder.likeIcon.setImageResource(R.mipmap.video_zan_white);
        }

        holder.setLikeCountText(entity.getLike_num() + "");
        holder.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon becomes unclickable on tap. The request's onAfter makes it clickable
                // again, and so does the logged-out branch below.
                holder.likeIcon.setClickable(false);
                if (UserManager.getInstance().isLogin()) {
                    if (!ClickUtil.isFastClick()) {
                        likeWithAnimation(entity, holder, false);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    holder.likeIcon.setClickable(true);
                    // LoginActivity is started directly here, while other login prompts in this
                    // class use WebNavigator.openLoginPage.
                    likeLoginPending = true;
                }
            }
        });

        // Both the like and the reply controls are keyed to likeEnable; INVISIBLE keeps their
        // space in the layout.
        if (!entity.likeEnable()) {
            holder.likeIcon.setVisibility(View.INVISIBLE);
            holder.likeCount.setVisibility(View.INVISIBLE);
        } else {
            holder.likeCount.setVisibility(View.VISIBLE);
            holder.likeIcon.setVisibility(View.VISIBLE);
        }
        if (!entity.likeEnable()) {
            holder.replyIcon.setVisibility(View.INVISIBLE);
            holder.replyCount.setVisibility(View.INVISIBLE);
        } else {
            holder.replyIcon.setVisibility(View.VISIBLE);
            holder.replyCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compares the list's aspect ratio: 1080 wide by 2340 high gives about 2.17, so it counts as
     * tall, while 1080 by 1920 gives about 1.78 and does not. The float division cannot throw; a
     * zero width with a positive height yields infinity, which counts as tall.
     */
    public final boolean isTallVideo() {
        int containerWidth = recyclerView.getWidth();
        int containerHeight = recyclerView.getHeight();

        return (float) containerHeight / containerWidth >= 2;
    }

    /**
     * Plays the click animation. When it ends, the count and icon are updated, is_liked is
     * flipped, and sendLike is called. Items with a target id of zero or below are ignored,
     * matching the publish cover rule.
     */
    public void likeWithAnimation(final PaiNewDetailEntity entity, VideoViewHolder holder, boolean likeVideo) {
        if (entity.getTarget_id() <= 0) {
            return;
        }

        // The count before the change is captured so that sendLike can restore it if the server
        // refuses.
        String likeCountText = entity.getLike_num() + "";
        holder.likeIcon.setEnabled(false);
        int oldIsLiked = entity.getIs_liked();

        AnimatorSet scaleDown = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.btn_like_click);
        scaleDown.setTarget(holder.likeIcon);
        scaleDown.start();
        scaleDown.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                try {
                    // Example: like_num 10 with oldIsLiked 0 becomes 11; with oldIsLiked 1 it
                    // becomes 9. The result is clamped at 0, so a count already at 0 never goes
                    // negative.
                    if (!(entity.getLike_num() + "").contains("w")) {

                        int likeNum = entity.getLike_num();

                        if (oldIsLiked == 1) {
                            likeNum = likeNum - 1;
                        } else if (oldIsLiked == 0) {
                            likeNum = likeNum + 1;
                        }

                        likeNum = likeNum < 0 ? 0 : likeNum;
                        entity.setLike_num(likeNum);
                        holder.setLikeCountText(likeNum + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The flip only happens for states 0 and 1; any other value leaves is_liked and
                // the icon as they were before sendLike runs.
                if (oldIsLiked == 1) {
                    holder.likeIcon.setImageResource(R.mipmap.video_zan_white);
                    entity.setIs_liked(0);
                } else if (oldIsLiked == 0) {
                    Drawable likeDrawDr = ContextCompat.getDrawable(context, R.mipmap.video_zan);
                    Drawable tintLikeDr = DrawableTintUtil.tint(likeDrawDr, ConfigHelper.getColorMainInt(context));
                    holder.likeIcon.setImageDrawable(tintLikeDr);
                    entity.setIs_liked(1);
                }
                sendLike(entity, holder, likeCountText, likeVideo);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
    }

    /**
     * When reached from likeWithAnimation, is_liked has already been flipped, so the oldIsLiked
     * local holds the state just applied, and that is what the request sends. target_type 1 goes
     * through ForumApi.thumbsUp; other types go through ForumFollowApi.likePai. likePai's second
     * argument is 1 only when likeVideo is true, and both calls in this class pass false.
     */
    public final void sendLike(PaiNewDetailEntity entity, VideoViewHolder viewHolder, String likeCountText, boolean likeVideo) {
        int oldIsLiked = entity.getIs_liked();
        // The icon stays disabled until onAfter, which blocks a second request while one is in
        // flight.
        viewHolder.likeIcon.setEnabled(false);
        if (entity.getTarget_type() == 1) {
            ApiClient.getInstance().create(ForumApi.class).thumbsUp(oldIsLiked, entity.getAuthor().getUser_id() + "", entity.getTarget_id() + "", entity.getContent() + "", 3).enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
                @Override
                public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int e) {

                }

                @Override
                public void onSuc(BaseEntity<ThumbsUpEntity> data) {
                    // This branch handles only target_type 1, so the first test here always holds
                    // and success syncs the like state through PaiStateSync.
                    if (entity.getTarget_type() == 1) {
                        PaiStateSync.syncLike(entity.getTarget_id(), oldIsLiked == 1);
                    } else if (likeVideo) {
                        if (data.getData() != null) {
                            viewHolder.setLikeCountText(likeCountText);
                            int likeNum = Integer.parseInt(likeCountText);
                            likeNum = likeNum >= 0 ? likeNum : 0;
                            entity.setLike_num(likeNum);
                        }
                    } else {
                        PaiStateSync.syncLike(entity.getTarget_id(), oldIsLiked == 1);
                    }
                    // 统计点赞操作
                    if (oldIsLiked == 0) {
                        // Records a statistics event whose code depends on the state that was
                        // sent.
                        StatisticsTracker.getInstance().track(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 1, "6");
                    } else {
                        StatisticsTracker.getInstance().track(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 2, "6");

                    }
                    if (oldIsLiked == 1) {
                        // Runs only when the sent state is 1, passing the server's thumbs-up data
                        // to ThumbsUpHandler.
                        ThumbsUpHandler.onThumbsUp(data.getData());
                    }


                }

                @Override
                public void onOtherRet(BaseEntity<ThumbsUpEntity> data, int ret) {
                    viewHolder.setLikeCountText(likeCountText);
                    int likeNum = Integer.parseInt(likeCountText);
                    likeNum = likeNum < 0 ? 0 : likeNum;
                    entity.setLike_num(likeNum);
                    if (entity.getIs_liked() == 1) {
                        entity.setIs_liked(0);
                        viewHolder.likeIcon.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        entity.setIs_liked(1);
                        Drawable likeDrawDr = ContextCompat.getDrawable(context, R.mipmap.video_zan);
                        Drawable tintLikeDr = DrawableTintUtil.tint(likeDrawDr, ConfigHelper.getColorMainInt(context));
                        viewHolder.likeIcon.setImageDrawable(tintLikeDr);
                    }
                }

                @Override
                public void onAfter() {
                    // Re-enables the icon after every outcome and undoes the setClickable(false)
                    // made by the tap in bindLikeButton.
                    viewHolder.likeIcon.setEnabled(true);
                    viewHolder.likeIcon.setClickable(true);
                }
            });

        } else {
            ApiClient.getInstance().create(ForumFollowApi.class).likePai(entity.getTarget_id() + "", likeVideo ? 1 : 0, 1).enqueue(new ApiCallback<BaseEntity<Void>>() {
                @Override
                public void onFail(Call<BaseEntity<Void>> call, Throwable t, int e) {

                }

                @Override
                public void onSuc(BaseEntity<Void> data) {

                    // Success for non-forum items syncs through PaiStateSync unless likeVideo is
                    // true. In that case only the count text captured earlier is reapplied, and
                    // only when the response carries data.
                    if (entity.getTarget_type() == 1) {
                        PaiStateSync.syncLike(entity.getTarget_id(), oldIsLiked == 1);
                    } else if (likeVideo) {
                        if (data.getData() != null) {
                            viewHolder.setLikeCountText(likeCountText);
                            int likeNum = Integer.parseInt(likeCountText);
                            likeNum = likeNum >= 0 ? likeNum : 0;
                            entity.setLike_num(likeNum);
                        }
                    } else {
                        PaiStateSync.syncLike(entity.getTarget_id(), oldIsLiked == 1);
                    }

                    // 统计点赞操作
                    if (oldIsLiked == 0) {
                        StatisticsTracker.getInstance().track(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 2, "6");
                    } else {
                        StatisticsTracker.getInstance().track(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 1, "6");

                    }
                }

                @Override
                public void onOtherRet(BaseEntity<Void> data, int ret) {
                    // Rolls back exactly as the forum branch does: the captured count returns and
                    // the like state and icon flip back.
                    viewHolder.setLikeCountText(likeCountText);
                    int likeNum = Integer.parseInt(likeCountText);
                    likeNum = likeNum < 0 ? 0 : likeNum;
                    entity.setLike_num(likeNum);
                    if (entity.getIs_liked() == 1) {
                        entity.setIs_liked(0);
                        viewHolder.likeIcon.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        entity.setIs_liked(1);
                        Drawable likeDrawDr = ContextCompat.getDrawable(context, R.mipmap.video_zan);
                        Drawable tintLikeDr = DrawableTintUtil.tint(likeDrawDr, ConfigHelper.getColorMainInt(context));
                        viewHolder.likeIcon.setImageDrawable(tintLikeDr);
                    }
                }

                @Override
                public void onAfter() {
                    viewHolder.likeIcon.setEnabled(true);
                    viewHolder.likeIcon.setClickable(true);
                }
            });

        }
    }

    /**
     * Clears the container first, so repeated attaches of the same slot do not stack ad views. A
     * failure reports the stored position to listener; a success reveals the root container.
     */
    public final void loadGdtAd(GdtViewHolder holder, String adId, int position) {
        holder.flGDTAdContainer.removeAllViews();
        AdManager.getInstance().loadAd(
                context,
                adId,
                holder.flGDTAdContainer,
                new AdListener2() {
                    @Override
                    public void loadFail() {
                        listener.onAdLoadFailed(position);
                    }

                    @Override
                    public void onLoaded() {
                        holder.rootGDTAdContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void onClose() {

                    }
                }
        );
    }

    /**
     * The speed label is hidden on every bind. The gesture detector and touch handler are
     * installed only for entities with at least one attachment, and each bind builds a new
     * detector bound to the current entity and holder.
     */
    public final void bindVideoGesture(VideoViewHolder holder, PaiNewDetailEntity entity) {
        holder.speedLayout.setVisibility(View.GONE);
        if (entity.getAttaches() != null && entity.getAttaches().size() > 0) {

            GestureDetector detector = new GestureDetector(context, new GestureAdapter() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Returning true from onDown makes the view consume the press, so it keeps
                    // receiving the rest of the gesture for long press, double tap and single tap
                    // detection.
                    return true;
                }

                @Override
                public void onShowPress(MotionEvent e) {
                    super.onShowPress(e);
                    // A held press switches playback to 2x and shows the speed label; the touch
                    // listener below undoes this when the finger lifts.
                    PlayerSpeedController.INSTANCE.setSpeed(2.0f);
                    holder.speedLayout.setVisibility(View.VISIBLE);
                    holder.speedText.setText("2.0X");
                }


                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (entity.likeEnable()) {
                        if (holder.likeHintStub != null) {
                            holder.likeHintStub.setVisibility(View.GONE);
                        }
                        if (UserManager.getInstance().isLogin()) {
                            // Centres the heart animation on the tap point by offsetting half of
                            // the animation view's width and height.
                            holder.likeAnimView.setX(e.getX() - holder.likeAnimView.getWidth() / 2);
                            holder.likeAnimView.setY(e.getY() - holder.likeAnimView.getHeight() / 2);
                            holder.likeAnimView.startAnim();
                            // A double tap only ever likes, never unlikes. It is skipped while the
                            // icon is disabled by a pending request.
                            if (entity.getIs_liked() == 0 && holder.likeIcon.isEnabled()) {
                                likeWithAnimation(entity, holder, false);
                            }
                        } else {
                            WebNavigator.openLoginPage(context);
                        }
                    }
                    return super.onDoubleTap(e);
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // Reads the fragment's static play state: 3 pauses and shows the play icon, 4
                    // resumes and hides it, and other values do nothing.
                    int playState = NewDetailVideoFragment.playState;
                    if (playState == 3) {
                        PlayerSpeedController.INSTANCE.pause();
                        holder.playIcon.setVisibility(View.VISIBLE);
                    } else if (playState == 4) {
                        PlayerSpeedController.INSTANCE.resume();
                        holder.playIcon.setVisibility(View.GONE);
                    }
                    return super.onSingleTapConfirmed(e);
                }
            });

            holder.videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // 松手后恢复正常倍速
                    if (holder.speedLayout.getVisibility() == View.VISIBLE
                            && event.getAction() == 1) {
                        // Action 1 is MotionEvent.ACTION_UP. Lifting the finger while the speed
                        // label is showing restores 1x speed and hides the label.
                        PlayerSpeedController.INSTANCE.setSpeed(1.0f);
                        holder.speedLayout.setVisibility(View.GONE);
                    }

                    // Every event still goes to the detector, whose answer decides whether the
                    // view consumes it.
                    return detector.onTouchEvent(event);
                }
            });
        }
    }

    /**
     * The argument is has_package from bindActions; any non-zero value shows the red packet icon.
     */
    public void bindRedPacket(VideoViewHolder holder, int pos) {
        //显示打赏红包
        if (pos != 0) {
            holder.redPacketIcon.setVisibility(View.VISIBLE);
            holder.redPacketIcon.setImageResource(R.mipmap.icon_pai_red_packet);
        } else {
            holder.redPacketIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 分享按钮
     */
    public final void bindShareButton(VideoViewHolder viewHolder) {
        // Assigns the adapter-wide listener, so all pages share one share handler.
        viewHolder.shareLayout.setOnClickListener(clickListener);
    }

    /**
     * Appends after the current end and announces only the new range; with 5 items and 3 added,
     * positions 5 to 7 are inserted.
     */
    public void addData(List<PaiNewDetailEntity> data) {
        int positionStart = entities.size();
        entities.addAll(data);
        notifyItemRangeInserted(positionStart, data.size());
    }

    /**
     * The comment hint opens the reply dialog without forcing the keyboard. The reply icon opens a
     * comment list, and the count text is refreshed on every bind.
     */
    public final void bindCommentButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        holder.commentHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyDialog(holder, entity, false);
            }
        });
        holder.replyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reply_url picks the native comment list, kept on the holder until it
                // detaches. Otherwise the web-based list is used, guarded against fast repeat
                // taps.
                if (TextUtils.isEmpty(entity.getReply_url())) {
                    holder.commentListView = new VideoCommentListView();
                    holder.commentListView.setReplyCallback(new VideoCommentListView.ReplyCallback() {
                        @Override
                        public void onReply(PaiReplyCallBackEntity commentEntity) {
                            // Each reply from the list raises reply_num by one locally and updates
                            // the text; for example, 4 becomes 5.
                            int replyNum = entity.getReply_num() + 1;
                            entity.setReply_num(replyNum);
                            holder.setReplyCountText(replyNum + "");
                        }
                    });
                    holder.commentListView.showCommentList(context, fragmentManager, entity.getTarget_id(), entity.getReply_num(), sourceType, entity.getContent(), entity.getReply_anonymous_type(), entity.getAuthor().getUsername() + "(楼主)", entity.getAuthor());
                } else {
                    if (!ClickUtil.isFastClick()) {
                        JsCommentListView commentListView = new JsCommentListView(context, fragmentManager, entity.getReply_num(), entity.getTarget_id(), sourceId, entity.getReply_url());
                        commentListView.setForumId(entity.getForum_id());
                        LogUtil.d("小视频帖子实体" + JSON.toJSONString(entity));
                        commentListView.setOnReplyListener(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                int replyNum = entity.getReply_num() + 1;
                                entity.setReply_num(replyNum);
                                holder.setReplyCountText(replyNum + "");
                                return null;
                            }
                        });
                        commentListView.showList();
                    }
                }
            }
        });
        holder.setReplyCountText(entity.getReply_num() + "");
    }

    /**
     * Requires login, and returns early when FaceAuthLimitUtil reports a limit for 1. An empty
     * reply_url opens the native VideoCommentView; otherwise a configured JsReplyView is shown.
     * Either way, a successful reply raises the local reply count by one.
     */
    public final void showReplyDialog(VideoViewHolder holder, PaiNewDetailEntity entity, boolean autoShowKeyboard) {
        if (UserManager.getInstance().isLogin()) {
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            if (TextUtils.isEmpty(entity.getReply_url())) {
                commentView = new VideoCommentView();
                commentView.showComment(fragmentManager, entity.getTarget_id(), 0, entity.getAuthor().getUsername() + "(楼主)", entity.getContent(), autoShowKeyboard, entity.getReply_anonymous_type());
                commentView.setOnReplySuccess(new Function1<PaiReplyCallBackEntity, Unit>() {
                    @Override
                    public Unit invoke(PaiReplyCallBackEntity replyEntity) {
                        int replyNum = entity.getReply_num() + 1;
                        holder.setReplyCountText(replyNum + "");
                        entity.setReply_num(replyNum);
                        // Only the native path also pushes the new reply to PaiStateSync.
                        PaiStateSync.syncReply(entity.getTarget_id(), replyEntity.getReply().getData());
                        return null;
                    }
                });
            } else {
                jsReplyView = new JsReplyView();
                replyConfig = new ReplyConfig();
                // The title reads "回复 " followed by the author's name with the "(楼主)" suffix; the
                // placeholder uses the same hint fallback as the holder constructor.
                replyConfig.page_title_pre = "回复 ";
                replyConfig.page_title_after = entity.getAuthor().getUsername() + "(楼主)";
                if (TextUtils.isEmpty(AppConfig.getInstance().getCommentHint())) {
                    replyConfig.contentPlaceholder = context.getResources().getString(R.string.video_comment_hint);
                } else {
                    replyConfig.contentPlaceholder = AppConfig.getInstance().getCommentHint();
                }
                replyConfig.hideUser = entity.getReply_anonymous_type();
                replyConfig.login = 0;
                replyConfig.content = 1;
                replyConfig.style = 0;
                replyConfig.emoticon = 1;
                replyConfig.at = 1;
                replyConfig.attach = 3;
                replyConfig.filter_type = 1;
                replyConfig.callBackName = "";
                // The attachment options are sent to the reply view as a fixed JSON string.
                replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                // The web reply view receives the page info from WebViewHelper together with the
                // forum id, the post id, the author uid and the content.
                jsReplyView.showJsReply(fragmentManager, replyConfig, WebViewHelper.getWebInfo(context), true, 0, entity.getForum_id(), entity.getTarget_id(), "0", "" + entity.getAuthor().getUid(), "0", entity.getContent(), null);
                jsReplyView.setReplyListener(new JsReplyView.ReplyListener() {
                    @Override
                    public void onReplied(PaiReplyCallBackEntity replyEntity) {
                        int replyNum = entity.getReply_num() + 1;
                        holder.setReplyCountText(replyNum + "");
                        entity.setReply_num(replyNum);
                    }
                });
            }
        } else {
            WebNavigator.openLoginPage(context);
        }
    }

    /**
     * Swaps in a new list and rebinds everything; the same list instance is kept, so references
     * from getData stay valid.
     */
    public void replaceData(List<PaiNewDetailEntity> data) {
        entities.clear();
        entities.addAll(data);
        notifyDataSetChanged();
    }

    public List<PaiNewDetailEntity> getData() {
        return entities;
    }

    public PaiNewDetailEntity getItem(int position) {
        return entities.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (entities == null || entities.get(position) == null) {
            return 127;
        }
        return entities.get(position).getType();
    }

    /**
     * Linear scan that returns the first index whose target id equals the argument, or -1 when
     * none matches.
     */
    public int findPositionByTargetId(int pos) {
        for (int i = 0; i < entities.size(); i++) {
            PaiNewDetailEntity cEntity = entities.get(i);
            if (cEntity.getTarget_id() == pos) {
                return i;
            }
        }
        return -1;
    }

    public void setShareClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void markPublishFailed() {
        publishFailed = true;
    }

    /**
     * Removes the first entity with the given target id and animates the removal; an unknown id
     * does nothing.
     */
    public void deletePai(int pid) {
        int pos = findPositionByTargetId(pid);
        if (pos < 0) {
            return;
        }
        entities.remove(pos);
        notifyItemRemoved(pos);
    }

    /**
     * Returns an empty string if the position is out of range or the author is missing, since the
     * exception is caught.
     */
    public String getAuthorDirect(int position) {
        String repliedDirect = "";
        try {
            repliedDirect = entities.get(position).getAuthor().getDirect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return repliedDirect;
    }

    /**
     * Reads from the first attachment only; a null or empty list gives 0.
     */
    public int getAttachHeight(int position) {
        List<CommonAttachEntity> attaches = entities.get(position).getAttaches();
        int height = 0;
        if (attaches != null && attaches.size() != 0) {
            height = attaches.get(0).getHeight();
        }
        return height;
    }

    /**
     * Returns the first attachment's play URL, or an empty string when there are no attachments.
     */
    public String getAttachPlayUrl(int position) {
        String repliedPlayUrl = "";
        List<CommonAttachEntity> attaches = entities.get(position).getAttaches();
        if (attaches != null && attaches.size() != 0) {
            repliedPlayUrl = attaches.get(0).getPlay_url();
        }
        return repliedPlayUrl;
    }

    /**
     * Like getAttachHeight, this uses the first attachment and returns 0 when there is none.
     */
    public int getAttachWidth(int position) {
        int width = 0;
        List<CommonAttachEntity> attaches = entities.get(position).getAttaches();
        if (attaches != null && attaches.size() != 0) {
            width = attaches.get(0).getWidth();
        }
        return width;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

}
