package com.pelmevex.app107059.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

import image.DisplayOptions;
import image.ImageLoader;

/**
 * Static shortcuts onto the app's image loader.
 */
public class ImageLoader2 {

    public static void loadImage(ImageView view, Uri uri) {
        // No display options, so the loader's defaults apply.
        ImageLoader.loadImage(view, uri, null);
    }

    public static void load(ImageView view, Uri uri) {
        // Same as loadImage(view, uri).
        loadImage(view, uri);
    }

    /**
     * Loads uri into view, decoded at size x size pixels (tiles and avatars).
     */
    public static void loadImage(SimpleDraweeView view, Uri uri, int size) {
        ImageLoader.INSTANCE.loadImage(view, uri, DisplayOptions.newBuilder().size(size, size).build());
    }

    /** Loads the picture at url into view. */
    public static void loadImage(Context context, SimpleDraweeView view, String url) {
        ImageLoader.loadImage(view, url);
    }

    /** Loads uri into view (the context is the caller's screen). */
    public static void loadImage(Context context, SimpleDraweeView view, Uri uri) {
        ImageLoader.loadImage(view, uri, null);
    }

    /** An image address as a Uri; null or empty gives an empty Uri. */
    public static Uri toImageSource(String url) {
        return Uri.parse(url == null ? "" : url);
    }
}
