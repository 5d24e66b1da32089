/*
 * Shows the configured credential images stacked vertically, one full-width ImageView per URL from
 * the app configuration, with a close button that finishes the screen.
 */
package com.pelmevex.app107059.activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseActivity;

import config.AppConfig;
import image.ImageLoader;

/**
 * 资质证照：显示基础设置里的证照图片
 */
public class CredentialsImageActivity extends BaseActivity {

    public static void naveToActivity(Context context) {
        context.startActivity(new Intent(context, CredentialsImageActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_credentials_image);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        LinearLayout list = findViewById(R.id.ll_credentials);
        // Views are added in the configured order; an empty list leaves the container empty.
        for (String url : AppConfig.getInstance().getCredentials()) {
            ImageView image = new ImageView(this);
            // With adjustViewBounds set and a wrap-content height, each image keeps its aspect
            // ratio at full width.
            image.setAdjustViewBounds(true);
            list.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ImageLoader.loadImage(image, url);
        }
    }
}
