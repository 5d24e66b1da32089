/*
 * A dialog that shows one ad image sized from the given image dimensions, with an optional label
 * and a close view. Handling of the close view is left to the caller through getCloseView.
 */
package com.pelmevex.app107059.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelmevex.app107059.R;

import image.ImageLoader;

/**
 * 全局广告弹窗：按图片宽高比显示广告图，右上角关闭
 */
public class GlobalAdDialog extends Dialog {
    private final ImageView adImageView;
    private final View closeView;
    private final View adLabel;

    public GlobalAdDialog(Context context, int width, int height) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_global_ad);
        adImageView = findViewById(R.id.iv_global_ad);
        closeView = findViewById(R.id.iv_global_ad_close);
        adLabel = findViewById(R.id.tv_global_ad_label);
        // 宽度为屏幕的80%，高度按图片比例
        int showWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        ViewGroup.LayoutParams params = adImageView.getLayoutParams();
        params.width = showWidth;
        // Integer maths keeps the aspect ratio. On a 1080 px wide screen the width is 864, and a
        // 600 by 800 image gives 864 * 800 / 600 = 1152. A width of zero or less gives a square.
        params.height = width > 0 ? showWidth * height / width : showWidth;
        adImageView.setLayoutParams(params);
    }

    /**
     * @param path  图片地址
     * @param is_ad 1时显示"广告"标记
     */
    public void showAd(String path, int is_ad) {
        adLabel.setVisibility(is_ad == 1 ? View.VISIBLE : View.GONE);
        ImageLoader.loadImage(adImageView, path);
        show();
    }

    /**
     * No click listener is set on this view here.
     */
    public View getCloseView() {
        return closeView;
    }

    public ImageView getAdImageView() {
        return adImageView;
    }
}
