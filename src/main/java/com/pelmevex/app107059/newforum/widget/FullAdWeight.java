/*
 * Shows one full-screen splash ad, chosen from a carousel ad, a cloud ad or a third-party splash
 * ad, and then hands control back through the callback. showAd parses a ModuleItemEntity by type,
 * and for type 510 it waits for an asynchronous cloud-ad load; every branch that shows anything
 * ends in showRandomAd. showRandomAd picks the ad to show, and setQfAd sets up the tag, the
 * buttons, the media and the timers. Two countdowns share the view: the show timer ends the ad,
 * and the skip timer gives up when the media is not ready in time. Both end in jumpMainTab, which
 * is also reached by the pass button, a click-through, or the third-party listener. The host
 * activity's lifecycle events pause or release the player and cancel timers.
 */
package com.pelmevex.app107059.newforum.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.util.ActivityNavigator;
import com.pelmevex.app107059.wedgit.LightningConstraintLayout;
import com.pelmevex.app107059.wedgit.AppCountDownTimer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.pelmevex.app107059.entity.QfAdEntity;
import com.pelmevex.app107059.entity.cloudad.AdContentEntity;
import com.pelmevex.app107059.entity.cloudad.SmartCloudAdEntity;
import com.pelmevex.app107059.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.util.AdStatUtil;
import com.qianfanyun.base.util.AdViewUtil;
import com.qianfanyun.base.util.CloudAdUtil;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.FeatureUtil;
import com.wangjing.utilslibrary.StringUtil;

import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import config.AppConfig;

import splash.SplashAdListener;

import player.PlayerSpeedController;

import annotations.Nullable2;

import com.pelmevex.app107059.util.DateUtil;

import json.JsonUtil;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * 展示全屏广告
 */
public class FullAdWeight extends LinearLayout implements LifecycleObserver {
    /**
     * Kept from initView and used as the Context for statistics reporting, dp conversion, config
     * lookup and opening the click-through URL.
     */
    public Context mContext;

    private Button btn_pass;
    private CheckBox cb_voice;
    private ImageView img_start;
    private TextView tvAdTag;
    private AliyunRenderView videoView;
    private FrameLayout fl_layout;
    private ImageView sdvCloudAd;
    private TextView tvWatchAd;
    private LightningConstraintLayout lightningConstraintLayout;
    private RelativeLayout rlLogo;
    private ImageView img_logo;

    /**
     * Maximum number of characters kept from the button tip before it is cut and "..." is added.
     */
    private static final int MAX_WATCH_AD_LENGTH = 12;

    /**
     * 后台设置闪屏广告的 广告展示时间
     */
    private int show_time = 1000;
    public boolean canJump = false;
    /**
     * Timer that runs for show_time and ends the ad. It is replaced in startTimer and cleared
     * whenever it is cancelled, so a non-null value means it is still running.
     */
    private MyCountDownTimer myCountDownTimer;

    /**
     * Timer that runs for the ad's time_skip and leaves the ad if the media is not ready before it
     * finishes. A video reaching player state 2, or any Glide result for an image, cancels it.
     */
    private TimeSkipCountDownTimer timeSkipCountDownTimer;
    /**
     * Carousel ad chosen in showRandomAd. It takes priority over cloudAdEntity both when choosing
     * what to show and in the click handler. It is only assigned when the list is non-empty, so an
     * earlier value stays in place otherwise.
     */
    private QfAdEntity qfAdEntity;
    /**
     * Third-party splash config from a type-501 item. It is used only when no carousel or cloud ad
     * is present and the open_gdt feature flag is on. An empty type-510 cloud result sets it to
     * null.
     */
    private GdtAdEntity gtdAdEntity;
    /**
     * Cloud ad built from a type-510 load. Its adContentType is set to 1, which is what setQfAd
     * and the click handler use to tell it from a carousel ad.
     */
    private QfAdEntity cloudAdEntity;
    public FullAdWeight(Context context) {
        super(context);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Registers this view as a lifecycle observer of the current top activity, which must be an
     * AppCompatActivity or the cast fails. It then inflates layout_full_ad into this LinearLayout
     * and looks up the child views. The "watch" bar animates automatically once it is started.
     */
    private void initView(Context context) {
        ((AppCompatActivity)ActivityJumper.getTopActivity()).getLifecycle().addObserver(this);
        this.mContext = context;
        View view = inflate(context, R.layout.layout_full_ad, this);
        btn_pass = view.findViewById(R.id.btn_pass);
        cb_voice = view.findViewById(R.id.cb_voice);
        img_start = view.findViewById(R.id.img_start);
        tvAdTag = view.findViewById(R.id.tv_ad_tag);
        videoView = view.findViewById(R.id.videoView);
        fl_layout = view.findViewById(R.id.fl_layout);
        sdvCloudAd = view.findViewById(R.id.sdv_cloud_ad);
        tvWatchAd = view.findViewById(R.id.tv_watch_ad);
        lightningConstraintLayout = view.findViewById(R.id.rl_watch_ad);
        lightningConstraintLayout.setAutoRun(true);
        rlLogo = view.findViewById(R.id.rl_logo);
    }


    /**
     * Last state reported by the video player's state listener. The value -2 means no state has
     * been reported yet. setQfAd skips video setup while the value is 3, onPause pauses only at 3,
     * and onStop releases only after some state has been seen.
     */
    private int mPlayerState = -2;

    /**
     * Single exit path: it notifies the callback, when one is set, and then removes the lifecycle
     * observer. It can run more than once, for example from a timer finishing after a click, so
     * callBack.next may be called repeatedly.
     */
    private void jumpMainTab() {
        if(callBack!=null){
            callBack.next();
        }
        ((AppCompatActivity)ActivityJumper.getTopActivity()).getLifecycle().removeObserver(this);
    }

    /**
     * 跳转
     */
    CallBack callBack;

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Host hooks. next continues past the splash. gotoWebView is called just before next when the
     * user clicks through to the ad's URL.
     */
    public interface CallBack {
        void next();
        void gotoWebView();
    }

    /**
     * Builds the candidate list from the item. Only type 500 adds to qfList, and only when the ad
     * is inside its start/expire period and its first attachment has a non-empty URL. For type 510
     * the list stays empty, so showRandomAd can only pick the cloud ad or a third-party ad set
     * earlier.
     */
    public void showAd(ModuleItemEntity moduleItemEntity) {
        List<QfAdEntity> qfList = new ArrayList<>();
        switch (moduleItemEntity.getType()) {
            case 500://轮播广告
                QfAdEntity qfAdEntity = (QfAdEntity) JsonUtil.fromJson(moduleItemEntity.getData(), QfAdEntity.class);
                if (qfAdEntity != null) {
                    boolean canAddAd = DateUtil.isInValidPeriod(qfAdEntity.getStart_at(), qfAdEntity.getExpire_at());
                    if (canAddAd && qfAdEntity.getAttach() != null && qfAdEntity.getAttach().size() > 0 && qfAdEntity.getAttach().get(0) != null && !TextUtils.isEmpty(qfAdEntity.getAttach().get(0).getUrl())) {
                        qfList.add(qfAdEntity);
                    }
                }
                showRandomAd(qfList);
                break;
            case 501:// 第三方广告-闪屏广告
                // Only stores the third-party config. showRandomAd shows it only if there is no
                // carousel or cloud ad.
                gtdAdEntity = (GdtAdEntity) JsonUtil.fromJson(moduleItemEntity.getData(), GdtAdEntity.class);
                showRandomAd(qfList);
                break;
            case 510://闪屏广告-全局配置
                //全局
                SmartCloudAdEntity smartCloudAdEntity = (SmartCloudAdEntity) JsonUtil.fromJson(moduleItemEntity.getData(),SmartCloudAdEntity.class);
                // When the config is missing or position_type is 0, neither showRandomAd nor the
                // callback runs from this branch.
                if (smartCloudAdEntity != null && smartCloudAdEntity.getPosition_type() != 0) {
                    CloudAdUtil.INSTANCE.loadAd(smartCloudAdEntity.getPosition_type(), 1, new CloudAdUtil.CloudAdCallback() {
                        @Override
                        public void loadEmpty() {
                            gtdAdEntity = null;
                            //走轮播广告
                            showRandomAd(qfList);
                        }

                        @Override
                        public void loadFail() {
                            //走轮播广告
                            showRandomAd(qfList);
                        }

                        @Override
                        public void update(@Nullable2 AdContentEntity adContentEntity) {
                            // A content entity whose img_show_type is 0 is ignored, and the
                            // fall-back path runs as if nothing had loaded.
                            if (adContentEntity != null && adContentEntity.getImg_show_type() != 0) {
                                cloudAdEntity = CloudAdUtil.INSTANCE.toQfAdEntity(smartCloudAdEntity, adContentEntity);
                                if(cloudAdEntity!=null){
                                    cloudAdEntity.setAdContentType(1);
                                }
                                //走轮播广告
                                showRandomAd(qfList);
                            } else {
                                //走轮播广告
                                showRandomAd(qfList);
                            }

                        }
                    });
                }
                break;
            default:
                showRandomAd(qfList);
                break;
        }
    }

    /**
     * Chooses by priority: a random entry from the list, then a cloud ad with a non-zero ad_id,
     * then a third-party ad when the feature flag allows it. If none applies, nothing is shown and
     * no callback fires. With the one-element list that type 500 builds, nextInt(1) always returns
     * index 0.
     */
    private void showRandomAd(List<QfAdEntity> qfAdEntityList) {
        Random random = new Random();
        //有轮播广告，走轮播广告
        if(qfAdEntityList.size()>0){
            qfAdEntity = qfAdEntityList.get(random.nextInt(qfAdEntityList.size()));
        }
        if (qfAdEntity != null) {
            //轮播广告
            fl_layout.setVisibility(VISIBLE);
            sdvCloudAd.setVisibility(INVISIBLE);
            setQfAd(qfAdEntity);
        } else if (cloudAdEntity != null&&cloudAdEntity.getAd_id()!=0) {
            //智能广告
            fl_layout.setVisibility(INVISIBLE);
            sdvCloudAd.setVisibility(VISIBLE);
            setQfAd(cloudAdEntity);
        } else if (gtdAdEntity != null&& FeatureUtil.getBoolean(R.bool.open_gdt)) {
            //三方广告
            fl_layout.setVisibility(VISIBLE);
            sdvCloudAd.setVisibility(INVISIBLE);
            displayBottomLogo(gtdAdEntity.getFull_screen() == 1, null);
            // The third-party timeout is given in seconds and defaults to 3000 ms: a timeout of 5
            // becomes 5000, and 0 becomes 3000.
            int timeOut = gtdAdEntity.getTimeout() == 0 ? 3000 : gtdAdEntity.getTimeout() * 1000;
            tvAdTag.setVisibility(GONE);
            // Clears the container so the third-party SDK can render its own splash into
            // fl_layout. The pass button is hidden and given to the SDK, which drives its label
            // through onADTick.
            fl_layout.removeAllViews();
            btn_pass.setVisibility(INVISIBLE);
            AdViewUtil.showSplashAd(ActivityJumper.getTopActivity(), fl_layout, btn_pass, gtdAdEntity.getAndroid_media_id(), gtdAdEntity.getAndroid_ad_id(), new SplashAdListener() {
                @Override
                public void onADDismissed() {
                    next();
                }

                @Override
                public void onADPresent() {

                }

                @Override
                public void onADTick(long millisUntilFinished) {
                    // Rounds to the nearest second but never shows less than 1. For example, 2400
                    // ms shows 2 s and 300 ms shows 1 s rather than 0.
                    int second = Math.max(1, Math.round(millisUntilFinished / 1000f));
                    // Site id 26 labels the button "关闭" (close); every other site uses "跳过"
                    // (skip). MyCountDownTimer makes the same choice.
                    if(getResources().getInteger(R.integer.site_id)==26){
                        btn_pass.setText(String.format("关闭 %ds", second));
                    }else {
                        btn_pass.setText(String.format("跳过 %ds", second));
                    }
                }

                @Override
                public void onNoAD() {
                    next();
                }

                @Override
                public void onClose() {

                }

                @Override
                public void onClick() {
                    // Reports the click both to the general ad statistics and to the third-party
                    // click log, using the Android ad id as the identifier.
                    AdStatUtil.reportAdClick(mContext, gtdAdEntity.getAd_type(), "1", gtdAdEntity.getAndroid_ad_id());
                    AdStatUtil.addThirdAdClick(gtdAdEntity.getAndroid_ad_id(), "1", "");//添加三方广告点击
                }
            },timeOut);
        }
    }

    private void next() {
        jumpMainTab();
    }

    /**
     * Load timeout: if it is not cancelled first, its onFinish leaves the ad. It exists so a slow
     * or stalled video or image does not keep the user on the splash.
     */
    public class TimeSkipCountDownTimer extends AppCountDownTimer {
        public TimeSkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            jumpMainTab();
        }

    }

    public class MyCountDownTimer extends AppCountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Rounds up, so the label never shows 0 while time remains: 2400 ms shows 3 s and
                // 1000 ms shows 1 s.
                int second = (int) Math.ceil(Float.valueOf(millisUntilFinished) / 1000);
                if(getResources().getInteger(R.integer.site_id)==26){
                    btn_pass.setText("关闭" + second + "s");
                }else {
                    btn_pass.setText("跳过 " + second + "s");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish() {
            if(getResources().getInteger(R.integer.site_id)==26){
                btn_pass.setText("关闭");
            }else {
                btn_pass.setText("跳过");
            }
            // Clears the shared field so that later cancel checks in startTimer, the click handler
            // and the lifecycle methods see no running timer.
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            jumpMainTab();
        }
    }

    /**
     * Sets up one carousel or cloud ad. The caller must make sure the first attachment exists,
     * since it is read without a check. Attachment type 2 plays a video; any other type loads an
     * image. The method always ends by setting the click target and starting the show timer.
     */
    private void setQfAd(QfAdEntity qfAd) {
        int fullScreen = qfAd.getFull_screen();
        displayBottomLogo(fullScreen == 1, qfAd);
        int showAd = qfAd.getShow_ad();
        if (showAd == 1) {
            tvAdTag.setVisibility(VISIBLE);
        } else {
            tvAdTag.setVisibility(GONE);
        }
        // Cloud ads (content type 1) show their own tag text; carousel ads always show "广告".
        if (qfAd.getAdContentType() == 1) {
            tvAdTag.setText(qfAd.getTag_text());
        } else {
            tvAdTag.setText("广告");
        }
        // The ad's time value is passed to the countdown as milliseconds, and 0 falls back to
        // 3000.
        show_time = qfAd.getTime() == 0?3000:qfAd.getTime();

        String watch_start = StringUtil.isEmpty(qfAd.getButton_tip()) ? "点击立刻观看" : qfAd.getButton_tip();
        // A 15-character tip becomes its first 12 characters plus "...", which is 15 characters in
        // total; a tip of 12 or fewer is kept as it is.
        if (watch_start.length() > MAX_WATCH_AD_LENGTH) {
            watch_start = watch_start.substring(0, MAX_WATCH_AD_LENGTH) + "...";
        }
        tvWatchAd.setText(watch_start);
        lightningConstraintLayout.startLightning();
        int time_skip = qfAd.getTime_skip();

        if (qfAd.getShow_pass_type() == 0) {
            btn_pass.setVisibility(View.VISIBLE);
        } else {
            btn_pass.setVisibility(View.GONE);
        }

        if (qfAd.getAttach().get(0).getType() == 2) {//视频
            img_start.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            cb_voice.setVisibility(View.VISIBLE);
            if (videoView != null) {
                // A player that is already in state 3 is not set up again, so calling this twice
                // does not restart playback.
                if (mPlayerState != 3) {
                    UrlSource urlSource = new UrlSource();
                    urlSource.setUri(qfAd.getAttach().get(0).getUrl());
                    PlayerSpeedController playerSpeedController = PlayerSpeedController.INSTANCE;
                    playerSpeedController.initPlayer(ActivityJumper.getTopActivity(), videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT,true);
                    videoView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
                        @Override
                        public void onStateChanged(int i) {
                            // Reaching state 2 cancels the load timeout, so the video then stays
                            // for the full show_time.
                            if (i == 2 && timeSkipCountDownTimer != null) {
                                timeSkipCountDownTimer.cancel();
                                timeSkipCountDownTimer = null;
                            }
                            mPlayerState = i;
                        }
                    });
                    playerSpeedController.startPlay(urlSource);
                    // The checkbox means "sound on": is_mute 1 mutes the player and leaves it
                    // unchecked, and the checked-change listener keeps the two in step afterwards.
                    videoView.setMute(qfAd.getIs_mute() == 1);
                    cb_voice.setChecked(qfAd.getIs_mute() == 0);
                    // The load timeout starts only when time_skip is positive; any earlier skip
                    // timer is cancelled first so that only one runs.
                    if (time_skip > 0) {
                        if (timeSkipCountDownTimer != null) {
                            timeSkipCountDownTimer.cancel();
                            timeSkipCountDownTimer = null;
                        }
                        timeSkipCountDownTimer = new TimeSkipCountDownTimer(time_skip, 1000);
                        timeSkipCountDownTimer.start();
                    }
                    cb_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            if (isChecked) {
                                videoView.setMute(false);
                            } else {
                                videoView.setMute(true);
                            }
                        }
                    });
                }
            }
        } else {//图片
            // Carousel images fill img_start at their cropped size. Cloud images go into
            // sdvCloudAd and are resized to the image's aspect ratio once loaded.
            if (qfAd.getAdContentType() == 0) {//轮播图
                img_start.setVisibility(View.VISIBLE);
                fl_layout.setVisibility(View.VISIBLE);
                sdvCloudAd.setVisibility(View.GONE);
                setSdvAttribute(qfAd, img_start, false, time_skip);
            } else {//云端广告
                img_start.setVisibility(View.GONE);
                fl_layout.setVisibility(View.GONE);
                sdvCloudAd.setVisibility(View.VISIBLE);
                // When click area 1 is set, the handler installed later by setOnStartOnClickListener
                // replaces this listener on the "watch" bar and reports the cloud click itself.
                // Otherwise the image reports it.
                if(qfAd.getStart_ad_click_area()==1){
                    lightningConstraintLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CloudAdUtil.INSTANCE.reportAd(qfAd.getAd_id(), qfAd.getAd_type(), 1);
                        }
                    });
                }else {
                    sdvCloudAd.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CloudAdUtil.INSTANCE.reportAd(qfAd.getAd_id(), qfAd.getAd_type(), 1);
                        }
                    });
                }
                setSdvAttribute(qfAd, sdvCloudAd, true, time_skip);
            }
        }

        // Click area 1 makes the "watch" bar the click-through target; otherwise the whole ad
        // container is the target. This call replaces any listener set on that same view above.
        if (qfAd.getStart_ad_click_area() == 1) {//进行拦截
            setOnStartOnClickListener(lightningConstraintLayout);
        }else {
            setOnStartOnClickListener(fl_layout);
        }

        // Runs for both video and image ads, so show_time starts counting at setup rather than
        // when the media finishes loading.
        startTimer();

    }

    //设置图片控件的属性
    private void setSdvAttribute(QfAdEntity qfAd, ImageView imageView, boolean needAdjust, int time_skip) {
        // Hides the video controls and starts the load timeout, which the listener cancels when
        // the image loads or fails. Concatenating with "" turns a null URL into the string "null"
        // instead of passing null to Uri.parse.
        cb_voice.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        if (time_skip > 0) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            timeSkipCountDownTimer = new TimeSkipCountDownTimer(time_skip, 1000);
            timeSkipCountDownTimer.start();
        }
        Glide.with(imageView).load(Uri.parse(qfAd.getAttach().get(0).getUrl() + "")).transition(DrawableTransitionOptions.withCrossFade(300))
                .error(R.color.transparent).placeholder(R.color.transparent).centerCrop()
                .listener(new StartSdvControllerListener(qfAd, imageView, needAdjust)).into(imageView);
    }

    /**
     * Glide callback for splash images. On either outcome it cancels the load timeout, so the show
     * timer alone then decides when the ad ends.
     */
    public class StartSdvControllerListener implements RequestListener<Drawable> {

        private boolean isNeedAdjust;
        private QfAdEntity qfAdEntity;
        private ImageView sdv;

        public StartSdvControllerListener(QfAdEntity qfAdEntity, ImageView sdv, boolean needAdjust) {
            this.qfAdEntity = qfAdEntity;
            isNeedAdjust = needAdjust;
            this.sdv = sdv;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            // Returning false lets Glide apply its error drawable, which is transparent here, to
            // the target.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            // Applies the pass-button visibility rule from setQfAd again after the image arrives.
            if (qfAdEntity.getShow_pass_type() == 0) {
                btn_pass.setVisibility(View.VISIBLE);
            } else {
                btn_pass.setVisibility(View.GONE);
            }
            if (isNeedAdjust) {
                adjustSdv(sdv, resource);
            }
            return false;
        }
    }

    //按图片宽高比和屏幕宽度设置图片的高度
    private void adjustSdv(ImageView view, Drawable dra) {
        if (dra != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = -1;
            params.height = (int) ((float) dra.getIntrinsicHeight() / (float) dra.getIntrinsicWidth() * AppConfig.screenWidth);
            view.setLayoutParams(params);
        }
    }

    /**
     * 开启广告时间
     */
    private void startTimer() {
        // The pass button ignores fast repeated taps, stops the show timer and leaves the ad. The
        // skip timer is left running.
        btn_pass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtil.isFastClick()){
                    return;
                }
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                jumpMainTab();
            }
        });
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        // Any earlier show timer is cancelled first, so there is only one instance and it ticks
        // every 1000 ms.
        myCountDownTimer = new MyCountDownTimer(show_time, 1000);
        myCountDownTimer.start();
    }

    /**
     * 拦截跳转
     *
     * @param clickView
     */
    private void setOnStartOnClickListener(View clickView) {
        // Click-through handler. It ignores fast repeated taps and picks the carousel ad, or the
        // cloud ad when none is set. Cloud clicks are reported here only when the click comes from
        // the "watch" bar. It returns early on an empty direct; otherwise it stops both timers,
        // reports the click, opens the URL, calls gotoWebView and leaves the ad. gotoWebView is
        // called without a null check, so callBack must be set before the user can click.
        clickView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                QfAdEntity qfAdEntity = FullAdWeight.this.qfAdEntity != null ? FullAdWeight.this.qfAdEntity : cloudAdEntity;
                if (v == lightningConstraintLayout && qfAdEntity.getAdContentType() == 1) {
                    CloudAdUtil.INSTANCE.reportAd(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                }
                // The "" prefix makes a null direct become "null", which counts as non-empty. The
                // check only stops an empty string. This handler reads the carousel ad field and
                // falls back to the cloud ad when no carousel ad is set.
                if (StringUtil.isEmpty("" + qfAdEntity.getDirect())) {
                    return;
                }
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;

                }
                if (timeSkipCountDownTimer != null) {
                    timeSkipCountDownTimer.cancel();
                    timeSkipCountDownTimer = null;

                }

                AdStatUtil.reportAdClick(mContext, qfAdEntity.getAd_type(), "1", String.valueOf(qfAdEntity.getAd_id()));
                AdStatUtil.addAdClick(qfAdEntity.getAd_id(), "1", qfAdEntity.getName());//添加轮播广告点击

                ActivityNavigator.openUrl(mContext,qfAdEntity.getDirect(),false);
                callBack.gotoWebView();


                jumpMainTab();
            }
        });
    }


    /**
     * 底部图标，右侧立即观看，展示底部图标
     *
     * @param fullScreen
     * @param qfAd
     */
    private void displayBottomLogo(boolean fullScreen, QfAdEntity qfAd) {
        // The "watch" bar shows only for an ad with click area 1; a null ad, as passed for
        // third-party splashes, always hides it.
        if (qfAd != null) {
            if (qfAd.getStart_ad_click_area() == 1) {
                lightningConstraintLayout.setVisibility(VISIBLE);
            }else {
                lightningConstraintLayout.setVisibility(GONE);
            }
        }else {
            lightningConstraintLayout.setVisibility(GONE);
        }
        // The cast requires the bar's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lightningConstraintLayout.getLayoutParams();
        // Full-screen ads hide the bottom logo and pin the bar 150 dp from the bottom of the
        // parent. Otherwise the bar sits 55 dp above the logo area, and the logo shows only when
        // the app config has a bottom-logo value. Each branch removes the other branch's position
        // rule.
        if (fullScreen) {
            rlLogo.setVisibility(GONE);
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 150);
            layoutParams.removeRule(RelativeLayout.ABOVE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            if (StringUtil.isEmpty(ConfigProvider.getInstance(mContext).getConfig().getBase_setting().getApp_start_ad_logo_bottom())) {
                rlLogo.setVisibility(GONE);
            } else {
                rlLogo.setVisibility(View.VISIBLE);
            }
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 55);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_logo);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        lightningConstraintLayout.setLayoutParams(layoutParams);

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Pauses only a visible video in player state 3, so an image ad or a video that has not
        // started is left alone.
        if(videoView.getVisibility()==VISIBLE&&mPlayerState==3){
            videoView.pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Releases the shared PlayerSpeedController only when a video is visible and the player
        // has reported at least one state. It also stops the show timer so it cannot call back
        // after the activity stops.
        if (videoView.getVisibility()== VISIBLE && mPlayerState != -2) {
            PlayerSpeedController.INSTANCE.release();
        }
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {

        // Stops the show timer and the bar's lightning animation started in setQfAd.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }

        if (lightningConstraintLayout != null) {
            lightningConstraintLayout.stopLightning();
        }

    }
}
