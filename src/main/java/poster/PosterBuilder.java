/*
 * Renders a WebView's whole content height into one bitmap and reports through PosterCallback:
 * onStart first, then onFail with ERROR_NO_CONTENT when there is nothing to draw, or onSuc with
 * the bitmap. Builder collects the activity, view, scroll settings and callback, and build hands
 * them to the constructor, which copies them into final fields. start does all of its work at once
 * on the calling thread.
 */
package poster;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.WebView;

import listener.PosterCallback;

/**
 * 把网页画成一张长图(海报)：按网页内容的高度整页绘制
 */
public class PosterBuilder {
    public static final int ERROR_NO_CONTENT = 1;
    private final Activity activity;
    private final WebView webView;
    private final boolean autoScroll;
    private final int scrollInterval;
    private final PosterCallback callback;

    PosterBuilder(Builder builder) {
        activity = builder.activity;
        webView = builder.webView;
        autoScroll = builder.autoScroll;
        scrollInterval = builder.scrollInterval;
        callback = builder.callback;
    }

    public void start() {
        if (callback != null) {
            callback.onStart();
        }
        int width = webView == null ? 0 : webView.getWidth();
        // Content height is in CSS pixels, so it is multiplied by the scale to get view pixels;
        // for example 2000 at scale 1.5 gives a bitmap 3000 pixels high.
        int height = webView == null ? 0 : (int) (webView.getContentHeight() * webView.getScale());
        // A null view, a view not yet laid out or a page with no content all end here with a
        // failure and no bitmap.
        if (width <= 0 || height <= 0) {
            if (callback != null) {
                callback.onFail(ERROR_NO_CONTENT, "网页还没有内容");
            }
            return;
        }
        // RGB_565 keeps no alpha and uses two bytes per pixel, which matters for a very tall page.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        webView.draw(new Canvas(bitmap));
        if (callback != null) {
            // The flag is true when the whole content fits within the view's visible height, so
            // the page needed no scrolling to be seen.
            callback.onSuc(bitmap, height <= webView.getHeight());
        }
    }

    public static class Builder {
        final Activity activity;
        WebView webView;
        boolean autoScroll;
        int scrollInterval;
        PosterCallback callback;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setAutoScroll(boolean autoScroll) {
            this.autoScroll = autoScroll;
            return this;
        }

        public Builder setScrollInterval(int scrollInterval) {
            this.scrollInterval = scrollInterval;
            return this;
        }

        public Builder setCallback(PosterCallback callback) {
            this.callback = callback;
            return this;
        }

        public PosterBuilder build() {
            return new PosterBuilder(this);
        }
    }
}
