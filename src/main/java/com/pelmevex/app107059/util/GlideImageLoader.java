package com.pelmevex.app107059.util;

import android.widget.ImageView;

import com.pelmevex.app107059.R;
import com.bumptech.glide.Glide;
import com.wangjing.utilslibrary.ActivityJumper;

/**
 * Glide 图片加载辅助类
 */
public class GlideImageLoader {

    /**
     * 加载登录页背景图
     */
    public static void loadLoginBackground(ImageView imageView) {
        if (imageView != null) {
            // The image is tied to the current activity's lifecycle rather than the view's
            // context; the PNG resource is set as the fallback through error().
            Glide.with(ActivityJumper.getCurrentActivity())
                    .load(R.mipmap.qf_skin_login_bg)
                    .error(R.mipmap.qf_skin_login_bg_png)
                    .into(imageView);
        }
    }
}
