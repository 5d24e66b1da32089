package listener;

import android.graphics.Bitmap;

/**
 * 生成海报(长图)的回调
 */
public interface PosterCallback {
    void onStart();

    /** singleShot: the page fit in one screen, no scrolling was needed. */
    void onSuc(Bitmap bitmap, boolean singleShot);

    void onFail(int code, String message);
}
