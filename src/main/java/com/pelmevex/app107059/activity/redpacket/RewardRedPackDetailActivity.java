/*
 * Shows the detail page for one red packet reward. All data comes from the EnvelopeDetail passed
 * in the "data" extra. init binds every view and chooses a top layout: a story banner when story
 * items exist, otherwise a platform or merchant cover depending on custom_cover. It then fills the
 * award area in one of four modes: expired, empty-award notice, coupon, or amount. MoveGroupView
 * drives the slide between its open and closed states, and its listener cross-fades the cover,
 * banner and brand row in step. navToActivity is the entry point; it packs the detail and stores a
 * static callback that onDestroy fires once and then clears.
 */
package com.pelmevex.app107059.activity.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.My.RedPacketListActivity;
import com.pelmevex.app107059.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app107059.activity.coupon.CouponDesActivity;
import com.pelmevex.app107059.util.UrlRouter;
import com.pelmevex.app107059.wedgit.AlignedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.StringUtil;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.autosize.internal.CustomAdapt;

import account.UserManager;

import callback.DataCallback;

import transform.BlurTransform;

/**
 * 红包奖励详情页
 */
public class RewardRedPackDetailActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {

    public ImageView shareImage1;
    public RelativeLayout topLayout;
    public LinearLayout goToAccountLayout;
    public ImageView brandNameImage;
    public TextView storyTitleText;
    public TextView storyDescText;
    public TextView awardDescText;
    public ImageView backImage;
    /**
     * Read from the "data" extra in init. Every display decision below reads it, so the intent
     * must carry it, as navToActivity ensures.
     */
    public EnvelopeDetail detail;
    public RelativeLayout historyLayout;
    public RelativeLayout bodyLayout;
    public RelativeLayout topBodyLayout;
    public ImageView loggerImage;
    public ImageView blueImage;
    public RelativeLayout brandNameLayout;
    public TextView brandDescText;
    public TextView brandNameText;
    public TextView packetNameText;
    public TextView awardNameMiddleText;
    public TextView replyJiangliText;
    public TextView otherJiangliText;
    public TextView expireText;
    public TextView moneyText;
    public BannerViewPager bannerPager;
    public NormalIndicator indicator;
    /**
     * Screen width in pixels, read once in init. Every computed size on this page is a fraction of
     * it; for example, on a 1080 px screen 0.45 gives 486 px.
     */
    public int screenWidth = 0;
    public LinearLayout redCouponLayout;
    public TextView redCouponPriceText;
    public TextView redCouponNameText;
    public TextView redCouponDesText;
    public MoveGroupView moveGroupView;
    public LinearLayout bottomBodyLayout;
    public AlignedImageView bgImage;
    /**
     * Static so that navToActivity can set it before the activity exists. A second navToActivity
     * call before this page is destroyed replaces the earlier callback.
     */
    public static DataCallback<String> dataListener;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward_red_pack_detail);
        setSlideBack();
        // The spinner only covers the synchronous binding in init, because getData at the end
        // dismisses it.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        screenWidth = DensityUtil.getScreenWidth(ActivityJumper.getCurrentActivity());
        topLayout = (RelativeLayout) findViewById(R.id.rl_top);
        goToAccountLayout = (LinearLayout) findViewById(R.id.tv_go_to_account);
        shareImage1 = (ImageView) findViewById(R.id.iv_share);
        brandNameImage = (ImageView) findViewById(R.id.iv_brand_name);
        storyTitleText = (TextView) findViewById(R.id.tv_story_title);
        bodyLayout = (RelativeLayout) findViewById(R.id.ll_body);
        bottomBodyLayout = (LinearLayout) findViewById(R.id.ll_bottom_body);
        backImage = (ImageView) findViewById(R.id.iv_back);
        bgImage = (AlignedImageView) findViewById(R.id.iv_pic_bg);
        loggerImage = (ImageView) findViewById(R.id.iv_logger);
        blueImage = (ImageView) findViewById(R.id.iv_pic_blue);
        moveGroupView = (MoveGroupView) findViewById(R.id.move_group_view);
        topBodyLayout = (RelativeLayout) findViewById(R.id.rl_top_body);
        historyLayout = (RelativeLayout) findViewById(R.id.rl_history);
        brandNameLayout = findViewById(R.id.rl_brand_name);
        brandDescText = findViewById(R.id.tv_brand_desc);
        storyDescText = findViewById(R.id.tv_story_desc);
        awardDescText = (TextView) findViewById(R.id.tv_award_desc);
        brandNameText = findViewById(R.id.tv_brand_name);
        packetNameText = findViewById(R.id.tv_packet_name);
        awardNameMiddleText = findViewById(R.id.tv_award_name_middle);
        otherJiangliText = findViewById(R.id.tv_other_jiangli);
        replyJiangliText = findViewById(R.id.tv_reply_jiangli);
        expireText = findViewById(R.id.tv_expire);
        goToAccountLayout = findViewById(R.id.tv_go_to_account);
        moneyText = findViewById(R.id.tv_money);
        bannerPager = findViewById(R.id.banner);
        indicator = findViewById(R.id.indicator_item_headline);
        detail = (EnvelopeDetail) getIntent().getSerializableExtra("data");
        redCouponLayout = (LinearLayout) findViewById(R.id.ll_red_coupon);
        redCouponPriceText = findViewById(R.id.tv_price_red_coupon);
        redCouponNameText = findViewById(R.id.tv_name_red_coupon);
        redCouponDesText = findViewById(R.id.tv_des_red_coupon);
        awardNameMiddleText.getPaint().setFakeBoldText(true);
        // The cover starts fully opaque. The story branch below drops it to 0 so the banner shows
        // first, and onSlide fades it back in.
        bgImage.setAlpha(1F);
        if (detail.getStory_items() != null && detail.getStory_items().size() > 0) { //多张类型
            // The story layout makes the top block three quarters of the screen width (810 px on a
            // 1080 px screen). It starts in the same state that the open() callback sets: brand
            // row hidden, bottom body at half alpha, banner loop stopped and cover transparent.
            moveGroupView.setup(bodyLayout, 2, 0);
            RelativeLayout.LayoutParams topBodyLayoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
            topBodyLayoutParams.height = (int) (screenWidth * 0.75);
            topBodyLayout.setLayoutParams(topBodyLayoutParams);
            brandNameImage.setVisibility(View.VISIBLE);
            setupBanner();
            brandNameLayout.setVisibility(View.GONE);
            bottomBodyLayout.setAlpha(0.5F);
            bannerPager.stopLoop();
            bgImage.setAlpha(0F);
            // Tapping the dimmed bottom body closes the group. This listener is only attached in
            // the story layout.
            bottomBodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moveGroupView.isOpen()) {
                        moveGroupView.close();
                    }
                }
            });
        } else {
            brandNameImage.setVisibility(View.GONE);
            if (detail.getCustom_cover() == 0) { //0的时候 是平台封面
                brandNameLayout.setVisibility(View.GONE);
                // The platform cover passes an offset of minus 30% of the screen width, for
                // example -324 px on a 1080 px screen. In both cover cases the top block is 45% of
                // the width (486 px).
                moveGroupView.setup(bodyLayout, 0, -(int) (DensityUtil.getScreenWidth(ActivityJumper.getCurrentActivity()) * 0.3));
                RelativeLayout.LayoutParams topBodyLayoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                topBodyLayoutParams.height = (int) (screenWidth * 0.45);
                topBodyLayout.setLayoutParams(topBodyLayoutParams);
            } else { //1的时候 是商家封面
                moveGroupView.setup(bodyLayout, 1, 0);
                RelativeLayout.LayoutParams topBodyLayoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                topBodyLayoutParams.height = (int) (screenWidth * 0.45);
                topBodyLayout.setLayoutParams(topBodyLayoutParams);
            }
        }
        // The award description set here is overwritten by the coupon branch further down, which
        // shows the coupon's expiry text instead.
        if (StringUtil.isEmpty(detail.getAward_desc())) {
            awardDescText.setVisibility(View.GONE);
        } else {
            awardDescText.setVisibility(View.VISIBLE);
            awardDescText.setText(detail.getAward_desc());
        }
        // True when there is no coupon store icon. The logo view is hidden only when this and the
        // brand logo are both missing. When both images exist, the store icon wins. Either image
        // loads with 3 dp rounded corners.
        boolean storeIcon = detail.getAward_coupon() == null || TextUtils.isEmpty(detail.getAward_coupon().getStore_icon());
        if (StringUtil.isEmpty(detail.getBrand_logo()) && storeIcon) {
            loggerImage.setVisibility(View.GONE);
        } else {
            loggerImage.setVisibility(View.VISIBLE);
            if (detail.getAward_coupon() != null && !TextUtils.isEmpty(detail.getAward_coupon().getStore_icon())) {
                Glide.with(mContext).load("" + detail.getAward_coupon().getStore_icon())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(mContext, 3.0F), 0)))
                        .into(loggerImage);
            } else {
                Glide.with(mContext).load("" + detail.getBrand_logo())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(mContext, 3.0F), 0)))
                        .into(loggerImage);
            }
        }
        if (StringUtil.isEmpty(detail.getStory_desc())) {
            // INVISIBLE rather than GONE keeps the description's space in the layout.
            storyDescText.setVisibility(View.INVISIBLE);
        } else {
            storyDescText.setVisibility(View.VISIBLE);
            storyDescText.setText(detail.getStory_desc());
        }
        if (StringUtil.isEmpty(detail.getBrand_name())) {
            // With no brand name, the app name is shown instead.
            brandNameText.setText(getResources().getString(R.string.app_name));
        } else {
            brandNameText.setText(detail.getBrand_name());
        }
        if (StringUtil.isEmpty(detail.getStory_title())) {
            storyTitleText.setVisibility(View.GONE);
        } else {
            storyTitleText.setVisibility(View.VISIBLE);
            storyTitleText.setText(detail.getStory_title());
        }

        // With a coupon, the brand description and packet name rows show the coupon's remark and
        // name; without one they show the brand description and the packet name.
        if (detail.getAward_coupon() != null) {
            brandDescText.setText(detail.getAward_coupon().getRemark());
            packetNameText.setText(detail.getAward_coupon().getName());
        } else {
            brandDescText.setText(detail.getBrand_desc());
            packetNameText.setText(detail.getPacketName());
        }
        packetNameText.getPaint().setFakeBoldText(true);
        // The four award modes are exclusive and checked in this order: status 7 beats an
        // empty-award notice, which beats the coupon or amount display.
        if (detail.getStatus() == 7) { //已经过期的文案是单独的一套
            moneyText.setVisibility(View.GONE);
            otherJiangliText.setVisibility(View.GONE);
            redCouponLayout.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);
            expireText.setVisibility(View.VISIBLE);
            // LinkMovementMethod is needed for the ClickableSpan on the record link to receive
            // taps; without it the text renders but does not respond.
            expireText.setMovementMethod(LinkMovementMethod.getInstance());
            expireText.setText(new SpanUtils()
                    .append("该红包已过期。如已领取，\n可在“")
                    .append("红包记录")
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Opens the red packet list with type 0, the same target that the
                            // go-to-account button uses when there is no coupon.
                            Intent i = new Intent(mContext, RedPacketListActivity.class);
                            i.putExtra("type", 0);
                            ActivityJumper.getCurrentActivity().startActivity(i);

                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // Draws the link in a fixed colour with no underline.
                            ds.setColor(Color.parseColor("#507DAF"));  // 设置文字颜色
                            ds.setUnderlineText(false);      // 设置下划线
                        }
                    })
                    .append("”中查看。").create());
        } else if (!StringUtil.isEmpty(detail.getAward_empty_notice())) {
            // Unlike the expired mode, this mode also hides the middle award name.
            moneyText.setVisibility(View.GONE);
            awardNameMiddleText.setVisibility(View.GONE);
            otherJiangliText.setVisibility(View.GONE);
            redCouponLayout.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);
            expireText.setVisibility(View.VISIBLE);
            expireText.setText(detail.getAward_empty_notice());
        } else {
            expireText.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.VISIBLE);
            if (detail.getAward_coupon() != null) {//代表有优惠券信息
                redCouponLayout.setVisibility(View.VISIBLE);
                moneyText.setVisibility(View.GONE);
                otherJiangliText.setVisibility(View.GONE);
                redCouponPriceText.setText(detail.getAward_coupon().getCash());
                String couponName = "";
                // Types 1 to 4 map to fixed labels. Any other type leaves the label empty.
                switch (detail.getAward_coupon().getType()) {
                    case 1:
                        couponName = "实物核销券";
                        break;
                    case 2:
                        couponName = "现金核销券";
                        break;
                    case 3:
                        couponName = "福利券";
                        break;
                    case 4:
                        couponName = "商城券";
                        break;
                }
                redCouponNameText.setText(couponName);
                redCouponDesText.setText(detail.getAward_coupon().getRemark());
                // Forced visible, replacing whatever award_desc set earlier.
                awardDescText.setVisibility(View.VISIBLE);
                awardDescText.setText(detail.getAward_coupon().getExpire_text());
            } else {
                redCouponLayout.setVisibility(View.GONE); //隐藏优惠券的信息
                if (StringUtil.isEmpty(detail.getAward_name())) {
                    moneyText.setVisibility(View.GONE);
                } else {
                    moneyText.setVisibility(View.VISIBLE);
                    // The amount and its unit are joined as spans: the name is bold and the unit
                    // is set to font size 13.
                    moneyText.setText(new SpanUtils().append(detail.getAward_name()).setBold().append(detail.getAward_name_unit()).setFontSize(13, true).create());
                }
                if (StringUtil.isEmpty(detail.getAward_sub_name())) {
                    otherJiangliText.setVisibility(View.GONE);
                } else {
                    otherJiangliText.setVisibility(View.VISIBLE);
                    otherJiangliText.setText(detail.getAward_sub_name());
                }
                if (StringUtil.isEmpty(detail.getAward_name_middle())) {
                    awardNameMiddleText.setVisibility(View.GONE);
                } else {
                    awardNameMiddleText.setVisibility(View.VISIBLE);
                    awardNameMiddleText.setText(detail.getAward_name_middle());
                }
            }
        }
        if (!StringUtil.isEmpty(detail.getFoot())) {
            replyJiangliText.setVisibility(View.VISIBLE);
            replyJiangliText.setText(detail.getFoot());
        } else {
            replyJiangliText.setVisibility(View.GONE);
        }
        // The history row appears only when a link exists. The same link also picks the
        // description margin in setupBanner.
        if (!StringUtil.isEmpty(detail.getLink())) {
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
        }

        // onSlide receives a fraction. At 0.3, the cover and brand row are 30% opaque while the
        // banner and indicator are 70%, so they cross-fade. open and close set the end states, and
        // the banner loops only after close(). onRestore only resets the bottom body's alpha.
        moveGroupView.setViewStateListener(new MoveGroupView.ViewStateListener() {
            @Override
            public void onRestore() {
                bottomBodyLayout.setAlpha(1F);
            }

            @Override
            public void onSlide(float f) {
                bgImage.setAlpha(f);
                bannerPager.setAlpha(1 - f);
                indicator.setAlpha(1 - f);
                brandNameLayout.setAlpha(f);
            }

            @Override
            public void close() {
                brandNameLayout.setVisibility(View.VISIBLE);
                bottomBodyLayout.setAlpha(1F);
                bannerPager.startLoop();
            }

            @Override
            public void open() {
                brandNameLayout.setVisibility(View.GONE);
                bottomBodyLayout.setAlpha(0.5F);
                bannerPager.stopLoop();
            }
        });
        // The cover loads as a raw bitmap. The matrix scale type and bottom alignment are applied
        // only once the bitmap arrives.
        Glide.with(mContext).asBitmap().load(detail.getCover()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                bgImage.setImageBitmap(bitmap);
                bgImage.setScaleType(ImageView.ScaleType.MATRIX);
                bgImage.setAlignType(AlignedImageView.AlignType.BOTTOM);
            }
        });

        // All five views route to the onClick switch below.
        shareImage1.setOnClickListener(this);
        backImage.setOnClickListener(this);
        goToAccountLayout.setOnClickListener(this);
        brandNameLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);

        getData();
    }

    /**
     * Makes no request. It only dismisses the loading view shown at the start of init.
     */
    public final void getData() {
        mLoadingView.dismissLoadingView();
    }

    /**
     * Called only from the story branch, so story_items has at least one entry, which the get(0)
     * for type 1 relies on. Type 2 fills the top block, type 1 places a shorter banner over a
     * blurred copy of the first image, and any other type keeps the layout's own sizes.
     */
    public final void setupBanner() {
        RelativeLayout.LayoutParams bannerPagerLayoutParams = (RelativeLayout.LayoutParams) bannerPager.getLayoutParams();
        // On a 1080 px screen: indicator bottom margin 191 px, and description bottom margin 60 px
        // without a link or 108 px with one.
        if (detail.getStory_type() == 2) {
            bannerPagerLayoutParams.topMargin = 0;
            bannerPagerLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bannerPager.setLayoutParams(bannerPagerLayoutParams);
            RelativeLayout.LayoutParams indicatorLayoutParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            indicatorLayoutParams.bottomMargin = (int) (screenWidth * 0.177F);
            indicator.setLayoutParams(indicatorLayoutParams);
            RelativeLayout.LayoutParams storyDescLayoutParams = (RelativeLayout.LayoutParams) storyDescText.getLayoutParams();
            if (StringUtil.isEmpty(detail.getLink())) {
                storyDescLayoutParams.bottomMargin = (int) (screenWidth * 0.056F);
            } else {
                storyDescLayoutParams.bottomMargin = (int) (screenWidth * 0.1F);
            }
            storyDescText.setLayoutParams(storyDescLayoutParams);
        }

        if (detail.getStory_type() == 1) {
            RelativeLayout.LayoutParams indicatorLayoutParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            indicatorLayoutParams.bottomMargin = (int) (screenWidth * 0.177F);
            indicator.setLayoutParams(indicatorLayoutParams);
            // On a 1080 px screen the banner sits 205 px down and is 373 px tall.
            bannerPagerLayoutParams.topMargin = (int) (screenWidth * 0.19F);
            bannerPagerLayoutParams.height = (int) (screenWidth * 0.346F);
            bannerPager.setLayoutParams(bannerPagerLayoutParams);
            // Loads the first story image, blurred, into blueImage.
            Glide.with(mContext).load(detail.getStory_items().get(0).url).apply(RequestOptions.bitmapTransform(new BlurTransform(25, 8))).into(blueImage);
            RelativeLayout.LayoutParams storyDescLayoutParams = (RelativeLayout.LayoutParams) storyDescText.getLayoutParams();

            storyDescLayoutParams.bottomMargin = (int) (screenWidth * 0.1F);
            storyDescText.setLayoutParams(storyDescLayoutParams);
        }
        // Setting the limit to the item count keeps every page loaded.
        bannerPager.setOffscreenPageLimit(detail.getStory_items().size());
        // Ties the banner to this activity's lifecycle, with each page bound by bindStoryItem.
        bannerPager.bindData(((BaseActivity) mContext).getLifecycle(), detail.getStory_items(), R.layout.red_packet_history_item, this::bindStoryItem).attachIndicator(indicator);
        // The indicator shows only when there is more than one page.
        if (detail.getStory_items().size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }

    }

    /**
     * Loads the image by position from detail's list rather than from the passed item. This works
     * because bindData received that same list.
     */
    private void bindStoryItem(View view, EnvelopeDetail.MyImage myImage, int position) {
        ImageView iv_pic = view.findViewById(R.id.iv_pic);
        Glide.with(mContext).load(detail.getStory_items().get(position).url).into(iv_pic);
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * false makes AutoSize scale this screen by height instead of width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share: //点击到钱包的界面
                Intent loginIntent;
                // Logged-out users are sent to login instead of the wallet detail.
                if (!UserManager.getInstance().isLogin()) {
                    loginIntent = new Intent(mContext, LoginActivity.class);
                } else {
                    loginIntent = new Intent(mContext, MyWalletDetailActivity.class);
                }

                mContext.startActivity(loginIntent);
                break;
            case R.id.rl_brand_name:
                moveGroupView.open();
                break;
            case R.id.rl_history:
                UrlRouter.openUrl(mContext, detail.getLink(), true);
                break;
            case R.id.tv_go_to_account:

                // With a coupon, opens its detail by user coupon id. Otherwise opens the red
                // packet list with type 0.
                if (detail.getAward_coupon() != null) {
                    Intent intent = new Intent(mContext, CouponDesActivity.class);
                    intent.putExtra("coupon_id", detail.getAward_coupon().getUser_coupon_id());
                    ActivityJumper.getCurrentActivity().startActivity(intent);
                } else {
                    Intent i = new Intent(mContext, RedPacketListActivity.class);
                    i.putExtra("type", 0);
                    ActivityJumper.getCurrentActivity().startActivity(i);
                }

                break;
        }
    }

    /**
     * Entry point. The detail travels in the intent, while the callback is kept in the static
     * field because it is not put in the intent.
     */
    public static void navToActivity(Context context, EnvelopeDetail envelopeDetail, DataCallback<String> listener) {
        Intent intent = new Intent(context, RewardRedPackDetailActivity.class);
        intent.putExtra("data", envelopeDetail);
        dataListener = listener;
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fires once with an empty string on teardown, then clears the field so later destroys do
        // not fire it again.
        if (dataListener != null) {
            dataListener.getData("");
            dataListener = null;
        }
    }

}
