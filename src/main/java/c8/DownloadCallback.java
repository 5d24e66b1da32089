package c8;

import androidx.annotation.NonNull;

/**
 * PicDownloader's report, on the main thread.
 */
public interface DownloadCallback {
    void onStart();

    /** progress in percent; 100 comes once, just before onSuccess */
    void onProgress(int progress);

    void onSuccess(@NonNull String savePath);

    /**
     * Receives the save path that was asked for; no file remains there.
     */
    void onFailure(@NonNull String path);
}
