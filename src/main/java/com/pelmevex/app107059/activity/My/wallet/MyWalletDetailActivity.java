/*
 * Shows the signed-in user's wallet: balance, gold coins, reward amount, an optional
 * rebate-earnings card and tip text, with entries that open withdrawal, recharge, coin purchase,
 * detail lists and server-supplied pages. init binds the views, sends a logged-out user to login,
 * and asks AppConfig for base settings; onBaseSettingReceived (or onResume once settings exist)
 * then calls getData. getData fetches the wallet detail, fills the views, and stores walletData,
 * balanceAmount and several URLs that onClick reads later. Swipe refresh, the two bus pay events,
 * result code 109 and the failed-view retry all call getData again.
 */
package com.pelmevex.app107059.activity.My.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.My.BindPhoneActivity;
import com.pelmevex.app107059.activity.My.RedPacketListActivity;
import com.pelmevex.app107059.activity.VerifySetPayPwdActivity;
import com.pelmevex.app107059.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app107059.util.PageNavigator;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity.MyWalletDetailData;
import com.pelmevex.app107059.util.AccountUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.LogUtil;

import callback.ApiCallback;

import api.WalletApi;

import account.UserManager;

import config.AppConfig;

import setting.BaseSettingCallback;

import retrofit2.Call;

import event.PayResultRefreshEvent;

import network.ApiClient;

/**
 * Acts as the single click listener for every tappable view and as the callback for the
 * base-settings request.
 */
public class MyWalletDetailActivity extends BaseActivity implements View.OnClickListener, BaseSettingCallback {

    public static final String TAG = "MyWalletDetailActivity";
    public Toolbar toolBar;
    public SwipeRefreshLayout refreshLayout;
    public Button withdrawalButton;//提现按钮
    public Button rechargeButton;//充值按钮
    public Button purchaseButton;//购币按钮
    public LinearLayout goldCenterLayout;//金币中心
    public LinearLayout goldMallLayout;//金币商城
    public LinearLayout tipsLayout;
    public RelativeLayout balanceLayout;
    public RelativeLayout goldLayout;
    public RelativeLayout walletLayout;
    public TextView consumptionDetailView;//消费明细
    public TextView rewardDetailView;//奖励明细
    public TextView assetDetailView;//资产明细
    public TextView goldCenterView;//金币中心
    public TextView goldMallView;//金币商城
    public TextView balanceView;//余额
    public TextView goldView;//金币
    public TextView balanceWidthView;
    public TextView goldWidthView;
    public TextView tipsView;
    public TextView goldTitleView;
    public TextView goldTitleSubView;
    public TextView titleView;
    public RelativeLayout encourageLayout;
    public TextView encourageView;//奖励金额
    public Button tixianButton;//转账按钮
    public ImageView encourageQuestionView;
    /**
     * Raw balance string from the last successful load; it is passed to the withdrawal screen and
     * stays null until the first load succeeds.
     */
    public String balanceAmount;
    /**
     * Consumption-detail page URL from the server; openUrl shows a toast while it is empty or
     * null.
     */
    public String recordUrl;
    public String pendingUrl;
    public String pendingText;
    public String secondaryText;

    /**
     * Copy of the tip type from the last bindTipsView call (1 bind phone, 2 set pay password, 3
     * plain text).
     */
    public int tipsType;
    public String encourageDesc;//奖励金说明
    public String goldUrl;// 金币页url
    public String storeUrl;// 商城url
    public String transferUrl;// 打款页面url
    /**
     * Null until getData succeeds; the balance, gold and reward views only get click listeners
     * after it is set, so their onClick branches can read it.
     */
    public MyWalletDetailData walletData;
    public ConstraintLayout rebateLayout;
    public TextView rebateView; //收益
    public TextView rebateDescView; //收益描述
    public String rebateUrl; //收益链接地址
    public BaseSettingDataEntity settingData;
    public LinearLayout bottomLayout;

    // 高亮显示-指定字符串
    public ForegroundColorSpan highlightSpan;

    public ConstraintLayout redPacketRecordLayout;

    // 是否通过外部链接打开且位于任务栈底
    public boolean openedFromView = false;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set and bindViews run before anything that touches the view fields,
        // because they are all null until then.
        setContentView(R.layout.activity_my_wallet_detail);
        setSlideBack();
        // Registered before the login check, so the unregister in onDestroy stays balanced even
        // when init finishes early.
        MyApplication.getBus().register(this);
        bindViews();
        toolBar.setContentInsetsAbsolute(0, 0);
        initView();
        setClickListeners();
        // The login redirect sits inside this check, so it only runs when the base class provides
        // a loading view.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            boolean isLogin = UserManager.getInstance().isLogin();
            if (!isLogin) {
                //跳转到登录界面
                startActivity(new Intent(mContext, LoginActivity.class));
                // Returning here skips the settings request, so no wallet data is fetched for a
                // logged-out user.
                finish();
                return;
            }
        }
        if (getIntent() != null) {
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                // True only when an ACTION_VIEW intent started this screen as the first activity
                // in its task, so back then goes to the main screen instead of closing the task.
                openedFromView = isTaskRoot();
            }
        }

        // The result arrives in onBaseSettingReceived, which makes the first getData call.
        AppConfig.getInstance().requestBaseSetting(this);

    }

    /**
     * 设置点击监听
     */
    public final void setClickListeners() {
        purchaseButton.setOnClickListener(MyWalletDetailActivity.this);
        rechargeButton.setOnClickListener(MyWalletDetailActivity.this);
        withdrawalButton.setOnClickListener(MyWalletDetailActivity.this);
        goldCenterLayout.setOnClickListener(MyWalletDetailActivity.this);
        goldMallLayout.setOnClickListener(MyWalletDetailActivity.this);
        assetDetailView.setOnClickListener(MyWalletDetailActivity.this);
        consumptionDetailView.setOnClickListener(MyWalletDetailActivity.this);
        rewardDetailView.setOnClickListener(MyWalletDetailActivity.this);
        redPacketRecordLayout.setOnClickListener(MyWalletDetailActivity.this);
        tixianButton.setOnClickListener(MyWalletDetailActivity.this);
        encourageQuestionView.setOnClickListener(MyWalletDetailActivity.this);
        rebateLayout.setOnClickListener(MyWalletDetailActivity.this);
    }

    /**
     * 绑定控件
     */
    public final void bindViews() {
        toolBar = (Toolbar) findViewById(R.id.tool_bar);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        withdrawalButton = (Button) findViewById(R.id.btn_withdrawal);
        rechargeButton = (Button) findViewById(R.id.btn_recharge);
        purchaseButton = (Button) findViewById(R.id.btn_purchase);
        goldCenterLayout = (LinearLayout) findViewById(R.id.ll_gold_center);
        goldMallLayout = (LinearLayout) findViewById(R.id.ll_gold_mall);
        tipsLayout = (LinearLayout) findViewById(R.id.ll_tips);
        balanceLayout = findViewById(R.id.rl_balance);
        goldLayout = findViewById(R.id.rl_gold);
        walletLayout = findViewById(R.id.rl_wallet);
        consumptionDetailView = (TextView) findViewById(R.id.tv_consumption_detail);//消费明细
        rewardDetailView = (TextView) findViewById(R.id.tv_reward_detail);//奖励明细
        assetDetailView = (TextView) findViewById(R.id.tv_asset_detail);//资产明细
        goldCenterView = (TextView) findViewById(R.id.tv_gold_center);//金币中心
        goldMallView = (TextView) findViewById(R.id.tv_gold_mall);//金币商城
        balanceView = (TextView) findViewById(R.id.tv_balance);
        goldView = (TextView) findViewById(R.id.tv_gold);
        balanceWidthView = (TextView) findViewById(R.id.tv_balance1);
        goldWidthView = (TextView) findViewById(R.id.tv_gold1);
        tipsView = (TextView) findViewById(R.id.tv_tips);
        goldTitleView = (TextView) findViewById(R.id.tv_gold_title);
        goldTitleSubView = (TextView) findViewById(R.id.tv_gold_title1);
        redPacketRecordLayout = findViewById(R.id.cl_red_packet_record);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        titleView = findViewById(R.id.tv_title);
        encourageLayout = findViewById(R.id.rl_jingli_gold);
        encourageView = findViewById(R.id.tv_jiangli_gold);
        tixianButton = (Button) findViewById(R.id.btn_tixian);
        encourageQuestionView = findViewById(R.id.tv_jiangli_question);

        rebateLayout = findViewById(R.id.cl_rebate);
        rebateView = findViewById(R.id.tv_rebate);
        rebateDescView = findViewById(R.id.des_rebate);
    }

    /**
     * Highlights the action phrase inside the tip and wires the tip row to the matching flow. The
     * tip must contain the phrase, because a missing phrase gives lastIndexOf -1, which would be
     * passed to setSpan. Example for type 1: "请先绑定手机号" gives start 2 and end 7, so the last five
     * characters are coloured.
     */
    public final void bindTipsView(final MyWalletDetailData data) {
        if (null == highlightSpan) {
            highlightSpan = new ForegroundColorSpan(Color.parseColor("#3d8ec1"));
        }
        tipsType = data.getTips_type();
        String tips = data.getTips();
        // Each call builds a new SpannableString, so a refresh replaces any earlier highlight
        // rather than adding to it.
        SpannableString spannableString = new SpannableString(tips);
        switch (data.getTips_type()) {
            case 1:
                int start = tips.lastIndexOf("绑定手机号");
                int end = start + 5;
                spannableString.setSpan(highlightSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                int startIndex = data.getTips().lastIndexOf("去设置");
                int endIndex = startIndex + 3;
                spannableString.setSpan(highlightSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 3:
                break;
            default:
                Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                break;
        }
        tipsView.setText(spannableString);
        // The listener captures this data object, and each rebind on refresh replaces it with a
        // new one.
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (data.getTips_type()) {
                    case 1:
                        //绑定手机号
                        if (AccountUtil.isPhoneVerified(mContext)) {

                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "bind_newphone");
                            startActivityForResult(intent, 100);
                        } else {
                            startActivityForResult(new Intent(mContext, BindPhoneActivity.class), 100);
                        }
                        break;
                    case 2:
                        //设置支付密码
                        if (AccountUtil.isPhoneVerified(mContext)) {

                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "verify_phone_setpaypwd");
                            startActivityForResult(intent, 100);
                        } else {
                            startActivityForResult(new Intent(mContext, VerifySetPayPwdActivity.class), 100);
                        }
                        break;
                    case 3:
                        break;
                    default:
                        Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    /**
     * Routes through onBackPressed so the openedFromView handling also applies here.
     */
    public void finish(View view) {
        onBackPressed();
    }

    /**
     * Builds a fresh WalletApi call for each load. Results come back through the callback methods
     * below, which update the views and the fields that onClick reads.
     */
    public final void getData() {
        WalletApi walletApi = ApiClient.getInstance().create(WalletApi.class);
        Call<BaseEntity<MyWalletDetailData>> call = walletApi.getWalletDetail();
        call.enqueue(new ApiCallback<BaseEntity<MyWalletDetailData>>() {
            @Override
            public void onSuc(BaseEntity<MyWalletDetailData> data) {
                // The loading view is dismissed on any success, even when the payload is null and
                // nothing else changes.
                if (mLoadingView != null) {
                    //隐藏加载视图
                    mLoadingView.dismissLoadingView();
                }
                if (data.getData() != null) {
                    MyWalletDetailData detailData = data.getData();
                    walletData = data.getData();
                    encourageDesc = detailData.getEncourage_desc();
                    // Example: encourage_coin "3.50" is shown as "3.50元".
                    encourageView.setText(new SpanUtils().append(detailData.getEncourage_coin()).append("元").setFontSize(12, true).create());

                    // 如果tips为空 则不显示
                    if (TextUtils.isEmpty(detailData.getTips())) {
                        tipsLayout.setVisibility(View.GONE);
                    } else {
                        bindTipsView(detailData);
                    }

                    // 有商城名称时显示后台返回的名字
                    if (!TextUtils.isEmpty(detailData.getGold_store_name())) {
                        goldMallView.setText(detailData.getGold_store_name());
                    }
                    // These URLs feed the gold center, gold mall and transfer clicks through
                    // openUrl.
                    goldUrl = detailData.getGold_url();
                    storeUrl = detailData.getStore_url();
                    transferUrl = detailData.getEncourage_transfer_url();

                    // The combined wallet block is swapped for separate balance and gold blocks on
                    // every successful load.
                    walletLayout.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    goldLayout.setVisibility(View.VISIBLE);
                    goldTitleView.setText(detailData.getGold_name());
                    SpannableStringBuilder balanceSpanStr = new SpanUtils()
                            .append(detailData.getBalance())
                            .append("元")
                            .setFontSize(12, true)
                            .create();
                    balanceView.setText(balanceSpanStr);
                    SpannableStringBuilder coinSpanStr = new SpanUtils()
                            .append(detailData.getGold())
                            .append("个")
                            .setFontSize(12, true)
                            .create();
                    goldView.setText(coinSpanStr);

                    balanceAmount = detailData.getBalance();
                    // A flag of 0 hides its button; any other value leaves the button's current
                    // visibility unchanged.
                    if (detailData.getBuy_gold() == 0) {
                        purchaseButton.setVisibility(View.GONE);
                    }
                    if (detailData.getCash() == 0) {
                        withdrawalButton.setVisibility(View.GONE);
                    }
                    if (detailData.getCharge() == 0) {
                        rechargeButton.setVisibility(View.GONE);
                    }
                    // 转账
                    if (StringUtil.isEmpty(detailData.getEncourage_transfer_url())) {
                        tixianButton.setVisibility(View.GONE);
                    } else {
                        tixianButton.setVisibility(View.VISIBLE);
                    }
                    // These listeners are attached here rather than in setClickListeners because
                    // their handlers read walletData, which is set above.
                    balanceView.setOnClickListener(MyWalletDetailActivity.this);
                    goldView.setOnClickListener(MyWalletDetailActivity.this);
                    encourageView.setOnClickListener(MyWalletDetailActivity.this);
                    // Only the value 1 shows the store entry row; any other value hides it.
                    if(1==detailData.getShow_store_entry()){
                        bottomLayout.setVisibility(View.VISIBLE);
                    }else{
                        bottomLayout.setVisibility(View.GONE);
                    }
                    recordUrl = detailData.getRecord();
                    // 展示返利收益
                    if (1==detailData.getOpen_tbk()) {
                        rebateLayout.setVisibility(View.VISIBLE);
                        rebateView.setText(detailData.getTbk_name() + "收益");
                        rebateDescView.setText("今日预估收益：" + detailData.getTbk_today_profit() + "元");
                        rebateUrl = detailData.getTbk_url();
                    }

                }
            }

            @Override
            public void onFail(Call<BaseEntity<MyWalletDetailData>> call, Throwable t, int errType) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errType);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyWalletDetailData> data, int ret) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Sets up pull-to-refresh to reload, sets the default gold labels and sizes the balance label.
     */
    public final void initView() {
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // Example: a gold name of "金币" gives "金币商城" and "金币中心".
        goldMallView.setText(AppConfig.getInstance().getGoldName().concat("商城"));
        goldCenterView.setText(AppConfig.getInstance().getGoldName().concat("中心"));
        // 设置宽
        balanceWidthView.setWidth((int) (DensityUtil.getScreenWidth(mContext) / 2.7f));
        // 设置统一的标题栏样式
        setUniversalTitle(titleView);
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id, and the withdrawal, purchase, gold center, gold mall, recharge
        // and transfer branches are debounced with ClickUtil.isFastClick.
        switch (v.getId()) {
            case R.id.tv_jiangli_question:
                // An empty description leaves the question icon doing nothing.
                if (!StringUtil.isEmpty(encourageDesc)) {
                    final Custom2btnDialog tipsDialog = new Custom2btnDialog(mContext);
                    tipsDialog.getContentTextView().setGravity(Gravity.LEFT);
                    tipsDialog.showInfo(encourageDesc, "确定");
                    tipsDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.tv_jiangli_gold:
                // The reward, gold and balance entries pass 1, 2 and 0 respectively, together with
                // the gold name, to the asset detail screen.
                MyAssetDetailActivity.navToActivity(MyWalletDetailActivity.this, 1, walletData.getGold_name());
                break;
            case R.id.tv_gold:
            case R.id.tv_gold1:
                MyAssetDetailActivity.navToActivity(MyWalletDetailActivity.this, 2, walletData.getGold_name());
                break;
            case R.id.tv_balance:
            case R.id.tv_balance1:
                MyAssetDetailActivity.navToActivity(MyWalletDetailActivity.this, 0, walletData.getGold_name());
                break;
            case R.id.btn_withdrawal:
                /**
                 * 提现
                 */
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(MyWalletDetailActivity.this, MyWalletWithdrawalActivity.class);
                // Carries the raw balance string, which is null if the button is tapped before the
                // first load.
                intent.putExtra("withdrawal_number", balanceAmount);
                startActivity(intent);
                break;
            case R.id.btn_purchase:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(MyWalletDetailActivity.this, MyWalletPurchaseActivity.class));
                break;
            case R.id.ll_gold_center:
                // 金币中心
                if (ClickUtil.isFastClick()) {
                    return;
                }

                openUrl(goldUrl + "");
                break;
            case R.id.ll_gold_mall:
                // 金币商城
                if (ClickUtil.isFastClick()) {
                    return;
                }
                openUrl(storeUrl + "");
                break;
            case R.id.btn_recharge:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(MyWalletDetailActivity.this, MyWalletRechargeActivity.class));
                break;
            case R.id.tv_consumption_detail:
                /**
                 * 消费明细
                 */
                openUrl(recordUrl);
                break;
            case R.id.tv_reward_detail:
                /**
                 * 奖励明细
                 */
                startActivity(new Intent(this, MyRewardDetailActivity.class));
                break;
            case R.id.tv_asset_detail:
                /**
                 * 资产明细
                 */
                if (walletData == null) {
                    break;
                }
                MyAssetDetailActivity.navToActivity(this, 0, walletData.getGold_name());
                break;
            case R.id.btn_tixian:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                openUrl(transferUrl);
                break;
            case R.id.cl_rebate:
                openUrl(rebateUrl);
                break;
            case R.id.cl_red_packet_record:
                // Opens the red packet list with type 1.
                startActivity(new Intent(mContext, RedPacketListActivity.class).putExtra("type", 1));
                break;
            default:
                break;
        }
    }

    /**
     * Non-empty URLs open through PageNavigator with no extra bundle; a null or empty URL only
     * shows the "网络错误" toast.
     */
    public final void openUrl(String url) {
        if (!StringUtil.isEmpty(url)) {
            PageNavigator.openUrlWithBundle(mContext, url, null);
        } else {
            Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the bus registration at the start of init.
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {// resultCode为回传的标记
            // 隐藏提示栏
            case 108:
                tipsLayout.setVisibility(View.GONE);
                break;
            // 重新加载数据
            case 109:
                getData();
                break;
            default:
                break;
        }
    }

    /**
     * Called through the bus registered in init; a pay result reloads the wallet so the amounts
     * update.
     */
    public void onEvent(PayResultEvent payResultEvent) {
        LogUtil.e(TAG, "onEvent---PayResultEvent");
        getData();
    }

    /**
     * Reloads the wallet after a pay refresh event, in the same way as the handler above.
     */
    public void onEvent(PayResultRefreshEvent payResultRefreshEvent) {
        LogUtil.e(TAG, "onEvent---PayResultRefreshEvent");
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLoadingView != null && mLoadingView.isShowing() && UserManager.getInstance().isLogin()) {
            mLoadingView.showLoading(false);
            if (AppConfig.getInstance().isBaseSettingLoaded()) {
                goldMallView.setText(AppConfig.getInstance().getGoldName().concat("商城"));
                goldCenterView.setText(AppConfig.getInstance().getGoldName().concat("中心"));
                getData();
            } else {
                AppConfig.getInstance().requestBaseSetting(MyWalletDetailActivity.this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (openedFromView) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onBaseSettingReceived(boolean bSettingOK) {
        LogUtil.e("onBaseSettingReceived", "收到onBaseSettingSucceed ==" + bSettingOK);

        if (bSettingOK) {// 获取setting成功
            if (UserManager.getInstance().isLogin()) {
                getData();
            }
        } else {
            // 获取setting失败
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppConfig.getInstance().requestBaseSetting(MyWalletDetailActivity.this);
                    }
                });
            }
        }
    }
}
