/*
 * Launch screen that requires privacy consent, loads the base settings, then opens the main tab
 * screen and routes any incoming link. Launched with update_config, it finishes once the settings
 * arrive instead, so the previous screen returns. Launched with again_open_ad, it only shows the
 * saved splash ad and closes on a timer. The handler is shared by that timer and cleared in
 * onDestroy.
 */
package com.pelmevex.app107059.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.MainTabActivity;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.entity.QfAdEntity;
import com.pelmevex.app107059.util.UrlRouter;

import config.AppConfig;
import config.BaseSettingListener;
import image.ImageLoader;
import settings.AppSettings;

/**
 * 启动页：隐私协议 -> 加载配置 -> 主页面；也用于回到前台时更新配置("update_config")和再次展示开屏广告("again_open_ad")
 */
public class StartActivity extends BaseActivity implements BaseSettingListener {
    /**
     * Fallback display time, used when no ad is saved or the ad's time is not positive.
     */
    private static final long AD_SHOW_MILLIS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean updateConfig;

    @Override
    public void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_start);
        if (mLoadingView != null) {
            mLoadingView.dismissLoadingView();
        }
        // Read before any branch because onBaseSettingReceived uses it to choose between finishing
        // and going to the main screen.
        updateConfig = getIntent().getBooleanExtra("update_config", false);
        if (getIntent().getBooleanExtra("again_open_ad", false)) {
            showStartAd();
            return;
        }
        // 未同意隐私协议前不进入应用
        if (!AppSettings.privacyAgreed) {
            showPrivacyDialog();
        } else {
            AppConfig.getInstance().loadBaseSetting(this);
        }
    }

    private void showPrivacyDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> {
                    // Consent is persisted and set in memory before lateInit and the settings
                    // load, so checks made after this point see it.
                    AppConfig.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
                    AppSettings.privacyAgreed = true;
                    ((MyApplication) getApplication()).lateInit();
                    AppConfig.getInstance().loadBaseSetting(this);
                })
                .setNegativeButton(R.string.privacy_disagree, (dialog, which) -> finish())
                .show();
    }

    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        // Runs on success and failure alike, since isSuccess is not read here.
        MyApplication.mConfigLastUpdateTime = System.currentTimeMillis();
        MyApplication.mIsConfigFirstConfig = false;
        if (updateConfig) {
            // 回到前台更新配置：回到原来的页面
            finish();
            return;
        }
        goMain();
    }

    private void goMain() {
        startActivity(new Intent(this, MainTabActivity.class));
        // The main screen is started first, so a routed link opens after it.
        Uri link = getIntent().getData();
        if (link != null) {
            // 从外部链接启动：进入主页面后打开链接
            UrlRouter.openUrl(this, link.toString(), false);
        }
        finish();
    }

    /**
     * 展示保存的开屏广告，几秒后关闭
     */
    private void showStartAd() {
        QfAdEntity ad = null;
        try {
            // A parse failure leaves ad null, which falls back to the default timing and shows no
            // ad content.
            ad = JSON.parseObject(AppConfig.getInstance().getString("start_ad", null), QfAdEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView name = findViewById(R.id.tv_start_ad_name);
        ImageView image = findViewById(R.id.iv_start_ad);
        if (ad != null) {
            name.setText(ad.getName());
            if (ad.getAttach() != null && !ad.getAttach().isEmpty()) {
                image.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.loadImage(image, ad.getAttach().get(0).getUrl());
            }
        }
        // Example: an ad time of 5 gives 5000 ms; a time of 0, or no ad, gives 3000 ms.
        long millis = ad != null && ad.getTime() > 0 ? ad.getTime() * 1000L : AD_SHOW_MILLIS;
        handler.postDelayed(this::finish, millis);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending finish so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
