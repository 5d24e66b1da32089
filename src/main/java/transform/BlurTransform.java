/*
 * A Glide bitmap transformation that blurs an image. transform shrinks the image by the sampling
 * factor, runs boxBlur across the rows and then down the columns of the small copy, and returns it
 * at the reduced size. updateDiskCacheKey folds radius and sampling into the cache key, so each
 * setting gets its own cache entry.
 */
package transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blurs a picture: shrinks it by sampling, then box-blurs it with the given radius.
 */
public class BlurTransform extends BitmapTransformation {

    private final int radius;
    private final int sampling;

    public BlurTransform(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division floored at 1 pixel: a 100x50 image with sampling 4 becomes 25x12.
        int w = Math.max(1, toTransform.getWidth() / sampling);
        int h = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        // The radius shrinks with the image so the blur looks about the same. Radius 10 with
        // sampling 4 gives 2, and the result is never below 1.
        int r = Math.max(1, radius / sampling);
        // Two one-dimensional passes, rows then columns, together average a square window of
        // (2r+1) by (2r+1) pixels.
        boxBlur(pixels, w, h, r, true);
        boxBlur(pixels, w, h, r, false);
        small.setPixels(pixels, 0, w, 0, 0, w, h);
        return small;
    }

    /** One pass of a box blur along the rows (horizontal) or the columns. */
    private static void boxBlur(int[] px, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int[] out = new int[len];
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so pixels near an edge average fewer
                // neighbours; n counts how many were summed.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = px[horizontal ? line * w + k : k * w + line];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Each channel is averaged separately. Alpha is read with >>> so the top byte
                // stays unsigned.
                out[i] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
            // Results are written to the scratch line first, because writing in place would feed
            // already blurred pixels into the windows that follow.
            for (int i = 0; i < len; i++) {
                px[horizontal ? line * w + i : i * w + line] = out[i];
            }
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("BlurTransform" + radius + sampling).getBytes(StandardCharsets.UTF_8));
    }
}
