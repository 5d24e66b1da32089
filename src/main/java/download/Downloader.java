/*
 * Keeps one shared downloader that fetches a url with the app's OkHttp client into a download
 * folder. Each file is named by a hash of its url plus a short extension, and a file already there
 * is reported as a success at once. Otherwise the call goes to onStartDownload before it is
 * queued. The body is streamed to a .part file with progress reports and renamed when complete. A
 * cancelled call is told apart from a failure by asking the call itself.
 */
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import config.PathConfig;
import crypto.CryptoUtil;
import network.ApiClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file (a video) through the app's client into the download folder, named by the hash of
 * its address; a file downloaded before is handed back at once.
 */
public class Downloader {
    private static final Downloader instance = new Downloader();
    static final String DIR = PathConfig.ROOT_DIR + "download/";

    public static Downloader getInstance() {
        return instance;
    }

    public void download(String url, final DownloadCallback callback) {
        String name = CryptoUtil.hash(url);
        int dot = url.lastIndexOf('.');
        // The extension is kept only if the last dot comes after the last slash and spans at most
        // five characters with the dot. For a/b/clip.mp4 the dot is 4 from the end, so .mp4 is
        // appended; a/v1.2/clip gets none.
        if (dot > url.lastIndexOf('/') && url.length() - dot <= 5) {
            name += url.substring(dot);
        }
        final File file = new File(DIR + name);
        // A file only appears under this name after a complete .part file was renamed, so its
        // presence means a finished download.
        if (file.exists()) {
            callback.onDownloadSuccess(file.getPath());
            return;
        }
        Call call = ApiClient.getInstance().getClient().newCall(new Request.Builder().url(url).build());
        callback.onStartDownload(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp also reports a cancelled call through onFailure, so the call's state
                // decides between onCancel and onDownloadFailure.
                if (call.isCanceled()) {
                    callback.onCancel();
                } else {
                    callback.onDownloadFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // written beside the target first, so a broken download never counts as done
                File part = new File(file.getPath() + ".part");
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    save(body, part, callback);
                    // Renaming only after save returns keeps partial data out of the final name
                    // that the exists check looks for.
                    if (!part.renameTo(file)) {
                        throw new IOException("can't save " + file);
                    }
                } catch (IOException e) {
                    // The partial file is removed on any error, so a later attempt starts again
                    // from zero bytes.
                    part.delete();
                    if (call.isCanceled()) {
                        callback.onCancel();
                    } else {
                        callback.onDownloadFailure(e.getMessage());
                    }
                    return;
                }
                callback.onDownloadSuccess(file.getPath());
            }
        });
    }

    private void save(ResponseBody body, File part, DownloadCallback callback) throws IOException {
        File dir = part.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("no dir " + dir);
        }
        // contentLength is -1 when the server sends no length, and that -1 is then passed as total
        // in every progress report.
        long total = body.contentLength();
        long done = 0;
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(part)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                callback.onDownloadProgress(done, total, false);
            }
        }
        // The closing report has done set to true and comes after both streams are closed,
        // carrying the total number of bytes read.
        callback.onDownloadProgress(done, total, true);
    }
}
