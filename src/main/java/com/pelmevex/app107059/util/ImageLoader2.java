package com.pelmevex.app107059.util;

import android.net.Uri;
import android.widget.ImageView;

import image.ImageLoader;

/**
 * 按Uri加载图片，交给ImageLoader
 */
public class ImageLoader2 {

    public static void loadImage(ImageView view, Uri uri) {
        ImageLoader.INSTANCE.loadImage(view, uri, null);
    }
}
