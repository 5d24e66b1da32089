/*
 * The content object is changed in place. download_status becomes 1 while downloading, 2 when a
 * file is present and 3 on failure or cancel. Callbacks for a file already on disk or a missing
 * url run at once on the calling thread. Only the download callbacks are posted to the main
 * looper.
 */
package loader;

import android.os.Handler;
import android.os.Looper;

import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

import java.io.File;

import download.DownloadCallback;
import download.Downloader;
import okhttp3.Call;

/**
 * Loads a voice message's file: a file already on the device is handed back, else it is downloaded;
 * the callback comes on the main thread.
 */
public class MessageFileLoader {
    public static final MessageFileLoader INSTANCE = new MessageFileLoader();

    private final Handler main = new Handler(Looper.getMainLooper());

    public void load(QfMessage message, final LoadCallback callback) {
        // The cast assumes a voice message. Any other content type throws ClassCastException.
        final QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        // The local path is checked first, so a file that exists skips the url and the download
        // entirely.
        if (content.getLocal_path() != null && new File(content.getLocal_path()).exists()) {
            content.setDownload_status(2);
            callback.onSuccess(content.getLocal_path());
            return;
        }
        if (content.getUrl() == null || content.getUrl().isEmpty()) {
            content.setDownload_status(3);
            callback.onFailure("no file");
            return;
        }
        content.setDownload_status(1);
        callback.onStart();
        Downloader.getInstance().download(content.getUrl(), new DownloadCallback() {
            @Override
            public void onStartDownload(Call call) {
            }

            @Override
            public void onDownloadProgress(long progress, long total, boolean done) {
                // For example, 512 of 2048 bytes gives 25. An unknown or zero total reports 0.
                final int percent = total > 0 ? (int) (progress * 100 / total) : 0;
                main.post(() -> callback.onProgress(percent));
            }

            @Override
            public void onDownloadSuccess(final String path) {
                // Storing the path lets the next load for this message find the file on disk.
                content.setLocal_path(path);
                content.setDownload_status(2);
                main.post(() -> callback.onSuccess(path));
            }

            @Override
            public void onDownloadFailure(final String msg) {
                content.setDownload_status(3);
                main.post(() -> callback.onFailure(String.valueOf(msg)));
            }

            @Override
            public void onCancel() {
                // A cancel marks the content failed but calls no method on the callback, so the
                // caller gets no further call after onStart.
                content.setDownload_status(3);
            }
        });
    }
}
