package download;

import okhttp3.Call;

/**
 * Downloader's report; it comes on the download's own thread.
 */
public interface DownloadCallback {
    /**
     * Hands over the call so the caller can cancel it; a cancel ends in onCancel.
     */
    void onStartDownload(Call call);

    void onDownloadProgress(long progress, long total, boolean done);

    /** path: the downloaded file */
    void onDownloadSuccess(String path);

    void onDownloadFailure(String msg);

    void onCancel();
}
