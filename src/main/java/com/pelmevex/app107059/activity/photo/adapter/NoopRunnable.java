/*
 * Posted after a failed download, its run does nothing and leaves the page's views unchanged.
 */
package com.pelmevex.app107059.activity.photo.adapter;

public class NoopRunnable implements Runnable {
    public final DownloadProgressCallback callback;

    public NoopRunnable(DownloadProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

    }
}
