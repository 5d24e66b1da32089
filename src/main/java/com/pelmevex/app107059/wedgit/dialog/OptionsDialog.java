/*
 * Shows a one-item menu that copies a local video file into the app's movies directory. show
 * captures the current path, save copies it on a new thread, and the result toast is posted back
 * to the main looper.
 */
package com.pelmevex.app107059.wedgit.dialog;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Long press on a playing video: save it (the file at url) to the app's Movies folder.
 */
public class OptionsDialog {
    private final Context context;
    private String url;

    public OptionsDialog(Context context) {
        this.context = context;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show() {
        // Captured here so a later setUrl does not change the file this dialog saves.
        final String path = url;
        new AlertDialog.Builder(context)
                .setItems(new String[]{"保存视频"}, (dialog, which) -> save(path))
                .show();
    }

    private void save(final String path) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String msg;
            try {
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                if (dir == null) {
                    // getExternalFilesDir returns null when shared storage is unavailable, so an
                    // internal folder of the same name is used instead.
                    dir = new File(context.getFilesDir(), Environment.DIRECTORY_MOVIES);
                }
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new IOException("no dir " + dir);
                }
                File source = new File(path);
                // Keeps the source name behind a timestamp, e.g. clip.mp4 becomes
                // video_<millis>_clip.mp4, so repeated saves do not overwrite each other.
                File target = new File(dir, "video_" + System.currentTimeMillis() + "_" + source.getName());
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
                msg = "视频已保存";
            } catch (IOException | RuntimeException e) {
                msg = "视频保存失败";
            }
            final String text = msg;
            // Toasts must be shown from the main thread, hence the post.
            main.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
