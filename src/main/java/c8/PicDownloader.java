/*
 * Downloads a URL through the shared OkHttp client from ApiClient into savePath. onStart runs on
 * the caller's thread, and every later report is posted to the main thread. On OkHttp's worker
 * thread, save creates the parent folder, copies the body in 8 KB chunks and posts rising percents
 * below 100. On success, 100 and onSuccess follow. On any IOException the file at savePath is
 * deleted and onFailure gets the path.
 */
package c8;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import network.ApiClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves a picture from the web to a given path through the app's client, reporting percent done.
 * A failed download leaves no file behind.
 */
public class PicDownloader {
    public static final PicDownloader instance = new PicDownloader();

    private final Handler main = new Handler(Looper.getMainLooper());

    public void download(String url, final String savePath, final DownloadCallback callback) {
        callback.onStart();
        Request request = new Request.Builder().url(url).build();
        // enqueue returns at once, and the methods below run on an OkHttp background thread, which
        // is why each report goes through main.post.
        ApiClient.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailure(savePath));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(savePath);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A non-2xx code or a missing body becomes an IOException, so it takes the
                        // same delete-and-fail path as a broken read.
                        throw new IOException("HTTP " + response.code());
                    }
                    save(body, file, callback);
                    main.post(() -> {
                        callback.onProgress(100);
                        callback.onSuccess(savePath);
                    });
                } catch (IOException e) {
                    // Removes any partly written file, so a failed download leaves no file at
                    // savePath.
                    file.delete();
                    main.post(() -> callback.onFailure(savePath));
                }
            }
        });
    }

    private void save(ResponseBody body, File file, final DownloadCallback callback) throws IOException {
        File dir = file.getParentFile();
        // A parent folder that is missing and can't be created aborts the download before the file
        // is opened.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("no dir " + dir);
        }
        long total = body.contentLength();
        long done = 0;
        int reported = 0;
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                // whole percents below 100; 100 is sent once the file is complete
                final int percent = total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
                // A report is posted only when the whole percent grows. With 10000 bytes total,
                // reaching 2000 posts 20 once. An unknown length (contentLength -1) keeps percent
                // at 0, so only the final 100 is sent.
                if (percent > reported) {
                    reported = percent;
                    main.post(() -> callback.onProgress(percent));
                }
            }
        }
    }
}
