/*
 * Offers a single 保存图片 item for a web image and, on a background thread, downloads the URL through
 * the OkHttp client from ApiClient into the public pictures directory, then toasts the outcome on
 * the main thread.
 */
package com.pelmevex.app107059.wedgit.dialog;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import network.ApiClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 长按网页图片时的弹窗：保存图片到相册目录
 */
public class SaveImageDialog {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SaveImageDialog(Context context) {
        this.context = context;
    }

    public void showWithUrl(final String url) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"保存图片"}, (dialog, which) -> save(url))
                .show();
    }

    private void save(final String url) {
        new Thread(() -> {
            boolean ok;
            // try-with-resources closes the response, releasing its connection, on every path.
            try (Response response = ApiClient.getInstance().getClient().newCall(new Request.Builder().url(url).build()).execute()) {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                // Always named img_<millis>.jpg, whatever format the server sends.
                File file = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
                // Success is taken from the HTTP status, read after the body has been copied.
                ok = response.isSuccessful();
            } catch (Exception e) {
                ok = false;
            }
            final boolean saved = ok;
            main.post(() -> Toast.makeText(context, saved ? "图片已保存" : "保存失败", Toast.LENGTH_SHORT).show());
        }).start();
    }
}
