package com.pelmevex.app107059.util;

import android.net.Uri;
import android.widget.ImageView;

import image.ImageLoader;

/**
 * Static shortcuts onto the app's image loader.
 */
public class ImageLoader2 {

    public static void loadImage(ImageView view, Uri uri) {
        ImageLoader.loadImage(view, uri, null);
    }
}
