/*
 * Watches the device's image store and reports new screenshots. startListen registers an observer
 * on the external images URI and the URIs below it; its callbacks run on the main thread. Each
 * change reads the path of the most recently added image. If that path contains "screenshot" in
 * any case and differs from the last one reported, it goes to the listener. stopListen
 * unregisters, after which startListen may register again.
 */
package screenshot;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * 截屏监听：相册新增的图片路径里带"screenshot"时，把路径交给监听者
 */
public class ScreenShotListener {
    private final Context context;
    private OnScreenShotListener listener;
    private ContentObserver observer;
    private String lastPath;

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private ScreenShotListener(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ScreenShotListener newInstance(Context context) {
        // A null context gives null; the application context is kept so the observer holds no
        // activity.
        return context == null ? null : new ScreenShotListener(context);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        // Further calls register nothing while an observer is registered.
        if (observer != null) {
            return;
        }
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                onImageAdded();
            }
        };
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    void onImageAdded() {
        String path = latestImagePath(context.getContentResolver());
        // One new image can fire several change callbacks; lastPath keeps the same path from being
        // reported twice.
        if (isScreenshot(path) && !path.equals(lastPath)) {
            lastPath = path;
            if (listener != null) {
                listener.onShot(path);
            }
        }
    }

    static boolean isScreenshot(String path) {
        return path != null && path.toLowerCase().contains("screenshot");
    }

    private static String latestImagePath(ContentResolver resolver) {
        // Sorted by DATE_ADDED descending, the first row is the newest image; the cursor is closed
        // afterwards, and a failed query yields null, which isScreenshot rejects.
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }
}
