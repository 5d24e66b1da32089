/*
 * Covers file checks, single-file and recursive directory deletion, and an image download. The
 * download runs on its own thread into the cache directory and reports its outcome to a Handler as
 * message 101 or 102.
 */
package com.pelmevex.app107059.util;

import android.os.Handler;

import com.wangjing.utilslibrary.ActivityJumper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import network.ApiClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 删除文件夹及其中的文件
 */
public class FileDeleteUtil {

    public static boolean isFileExists(String path) {
        // isFile is false for directories, so a directory path counts as not existing, and null
        // gives false.
        return path != null && new File(path).isFile();
    }

    /** isFileExists, under the name the upload screen calls. */
    public static boolean exists(String path) {
        return isFileExists(path);
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        // listFiles returns null for a plain file or an unreadable directory; then only dir itself
        // is deleted.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                } else {
                    child.delete();
                }
            }
        }
        // The child deletions are not checked. The return value only tells whether dir itself was
        // removed, which fails while anything is still inside.
        return dir.delete();
    }

    /** Downloads an image into the cache: handler gets 101 with the file's path, or 102 on failure. */
    public static void downloadImage(final String url, final Handler handler) {
        new Thread(() -> {
            // The current time in milliseconds keeps each download's file name apart from earlier
            // ones.
            File file = new File(ActivityJumper.getAppContext().getCacheDir(), "share_" + System.currentTimeMillis() + ".jpg");
            try (Response response = ApiClient.getInstance().getClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    // A failed status or a missing body is turned into an exception, so it takes
                    // the same catch path and the handler gets 102.
                    throw new java.io.IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
                handler.obtainMessage(101, file.getAbsolutePath()).sendToTarget();
            } catch (Exception e) {
                handler.obtainMessage(102).sendToTarget();
            }
        }).start();
    }
}
