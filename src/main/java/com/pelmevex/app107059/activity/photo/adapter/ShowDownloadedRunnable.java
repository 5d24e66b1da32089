/*
 * After a successful download, swaps the page's photo view to the saved local file and marks the
 * entity done with state 2.
 */
package com.pelmevex.app107059.activity.photo.adapter;

public class ShowDownloadedRunnable implements Runnable {
    public final DownloadProgressCallback callback;
    public final String path;

    public ShowDownloadedRunnable(DownloadProgressCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public void run() {
        // Skipped once the activity is destroyed, so no view of a destroyed activity is touched.
        if (!callback.clickListener.adapter.activity.isDestroyed()) {
            callback.clickListener.entity.state = 2;
            callback.clickListener.photoView.loadLocalImage(path, false);
        }
    }
}
