/*
 * Wraps two user actions. track sends one event for the current uid to StatisticsTracker. download
 * fetches a URL with the shared OkHttp client and writes the body to a file. OkHttp calls back on
 * its own thread, so both success and error are posted through a main-looper Handler before the
 * StringCallback sees them.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import account.UserManager;
import callback.StringCallback;
import network.ApiClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import statistics.StatisticsTracker;

/**
 * User actions: an event for the statistics, a file downloaded for the user.
 */
public class ActionUtil {

    /** Records that the logged-in user did eventId. */
    public static void track(String eventId) {
        StatisticsTracker.getInstance().track(String.valueOf(UserManager.getInstance().getUid()), "", eventId, 1, "event");
    }

    /**
     * Downloads url into dir; the callback gets the file's path (or the error) on the main
     * thread. type 1 keeps the picture's file name.
     */
    public static void download(Context context, boolean showProgress, String url, int type, String dir, final StringCallback callback) {
        final Request request = new Request.Builder().url(url).build();
        final Handler main = new Handler(Looper.getMainLooper());
        // Takes the text after the last slash and drops any query: "x/a/pic.jpg?w=100" gives
        // "pic.jpg", while a URL ending in "/" gives an empty name.
        String name = url.substring(url.lastIndexOf('/') + 1).split("\\?")[0];
        // Other types, or an empty name, get "download_" plus the current millis. FileOutputStream
        // truncates any existing file of the chosen name.
        final File target = new File(dir, type == 1 && !name.isEmpty() ? name : "download_" + System.currentTimeMillis());
        ApiClient.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(request, e, -1));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (InputStream in = response.body().byteStream()) {
                    // A status outside 2xx becomes an IOException, so it takes the same onError
                    // path as a write failure while try-with-resources still closes the body.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The result of mkdirs is not checked; if the folder cannot be made,
                    // FileOutputStream throws and onError reports it.
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        byte[] buf = new byte[8192];
                        int n;
                        // read returns -1 at the end of the stream; copying in 8 KB chunks keeps
                        // memory flat for large files.
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                    }
                    main.post(() -> callback.onSuccess(target.getAbsolutePath()));
                } catch (IOException e) {
                    // Here the code is the HTTP status, whereas onFailure reports -1 because no
                    // response arrived.
                    main.post(() -> callback.onError(request, e, response.code()));
                }
            }
        });
    }
}
