/*
 * Saves an image from a URL or a local path into an app pictures folder. saveImage starts a worker
 * thread, download picks the source, and write copies the bytes into a new file. The outcome is
 * posted back to the main thread.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.wangjing.utilslibrary.ActivityJumper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import network.ApiClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 保存网络图片(或本地图片文件)到相册目录(Pictures)，结果回到主线程
 */
public class ImageSaveUtil {

    public interface SaveCallback {
        void onSuccess(String msg);

        void onError(String msg);
    }

    public static void saveImage(final String url, final SaveCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        // An empty url is reported at once on the calling thread, and no worker thread is started.
        if (TextUtils.isEmpty(url)) {
            callback.onError("图片地址为空");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // On success, onSuccess receives the saved file's absolute path, not a message
                    // text.
                    final File file = download(url, targetDir(ActivityJumper.getAppContext()));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(file.getAbsolutePath());
                        }
                    });
                } catch (final IOException e) {
                    // Any IOException from the folder, the source or the copy gives the same fixed
                    // error text.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError("图片保存失败");
                        }
                    });
                }
            }
        }).start();
    }

    static File targetDir(Context context) {
        // This is the app-specific external pictures folder; when it is null because external
        // storage is not available, an internal files/Pictures folder is used.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return dir != null ? dir : new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
    }

    static File download(String url, File dir) throws IOException {
        // The folder is created on demand, and failing to create it aborts before anything is
        // read.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("no dir " + dir);
        }
        // Anything that does not start with "http" is opened as a file path; https URLs also start
        // with "http" and take the network branch.
        if (!url.startsWith("http")) {
            // a picture already on disk is copied
            try (InputStream in = new FileInputStream(url)) {
                return write(in, dir);
            }
        }
        Request request = new Request.Builder().url(url).build();
        try (Response response = ApiClient.getInstance().getClient().newCall(request).execute()) {
            // A non-2xx reply fails with its code, for example "HTTP 404".
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = response.body().byteStream()) {
                return write(in, dir);
            }
        }
    }

    private static File write(InputStream in, File dir) throws IOException {
        // Names are "img_" plus the current milliseconds and always end in .jpg, whatever the
        // image format.
        File file = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
        return file;
    }
}
