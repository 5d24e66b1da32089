/*
 * Posted one second after progress reaches 100, it hides the clicked page's original-image bar by
 * setting it to GONE.
 */
package com.pelmevex.app107059.activity.photo.adapter;

import android.view.View;

public class HideProgressRunnable implements Runnable {
    public final DownloadProgressCallback callback;

    public HideProgressRunnable(DownloadProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.clickListener.layout.setVisibility(View.GONE);
    }
}
