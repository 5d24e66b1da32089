/*
 * Relays PicDownloader events for one DownloadClickListener back to its entity and views. Progress
 * updates the label text, and 100 marks the entity done and hides the bar a second later. Success
 * posts a task that loads the saved file into the photo view.
 */
package com.pelmevex.app107059.activity.photo.adapter;

import androidx.annotation.NonNull;

import c8.DownloadCallback;

import com.wangjing.utilslibrary.DelayedTaskScheduler;
import com.wangjing.utilslibrary.LogUtil;

public class DownloadProgressCallback implements DownloadCallback {
    public final DownloadClickListener clickListener;

    public DownloadProgressCallback(DownloadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(@NonNull String path) {
        LogUtil.error("PicDownloader............." + path);
        // A failure is only logged, and the posted task does nothing.
        DelayedTaskScheduler.getInstance().post(new NoopRunnable(this));
    }

    @Override
    public void onSuccess(@NonNull String savePath) {
        DelayedTaskScheduler.getInstance().post(new ShowDownloadedRunnable(this, savePath));
    }

    @Override
    public void onProgress(int progress) {
        if (progress == 100) {
            clickListener.entity.state = 2;
            clickListener.stateText.setText("已完成");
            DelayedTaskScheduler.getInstance().postDelayed(new HideProgressRunnable(this), 1000L);
        } else {
            // Stored on the entity as text, so 42 becomes "42%". A page rebuilt by the adapter
            // while state is 1 then shows the same progress.
            clickListener.entity.progress = progress + "%";
            clickListener.stateText.setText(clickListener.entity.progress);
        }
    }
}
