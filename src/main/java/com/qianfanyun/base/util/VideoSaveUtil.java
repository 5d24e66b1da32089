/*
 * Copies a video file into a Movies folder and reports the outcome through the callback. On
 * Android 11 (R) and above it uses the shared public Movies directory; below that it uses the
 * app's own external Movies directory, and the internal files directory when that is null. The
 * file is streamed across in 8 KB chunks. After a successful copy the media scanner is told of the
 * new file, so galleries can list it.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;

import com.wangjing.utilslibrary.video.VideoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a downloaded video into the album folder (Movies).
 */
public class VideoSaveUtil {

    public static void saveToAlbum(Context context, String path, VideoUtils.SaveCallback callback) {
        File source = new File(path);
        File dir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                : context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // The copy keeps the source's file name, so a file of that name already in the folder is
        // overwritten.
        File target = new File(dir != null ? dir : context.getFilesDir(), source.getName());
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, and only the n bytes actually read are
            // written.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // Any read or write error, including a missing source file, ends with onFail and no
            // media scan.
            callback.onFail();
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
        callback.onSuccess();
    }
}
