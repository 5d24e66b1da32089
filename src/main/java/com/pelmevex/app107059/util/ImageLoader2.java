package com.pelmevex.app107059.util;

import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

import image.DisplayOptions;
import image.ImageLoader;

/**
 * Small-image loading for Fresco views.
 */
public class ImageLoader2 {

    /**
     * Loads uri into view, decoded at size x size pixels (tiles and avatars).
     */
    public static void loadImage(SimpleDraweeView view, Uri uri, int size) {
        ImageLoader.INSTANCE.loadImage(view, uri, DisplayOptions.newBuilder().size(size, size).build());
    }

    public static void loadImage(ImageView view, Uri uri) {
        ImageLoader.INSTANCE.loadImage(view, uri, null);
    }
}
