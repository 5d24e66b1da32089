package com.pelmevex.app107059.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 选择器返回的Uri对应的本地文件路径
 */
public class FilePathUtil {

    /** A file Uri's path; a content Uri's data copied into the cache under its last segment; null when it can't be read. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // getName() drops any directory parts of the last segment; a null segment becomes the name
        // "null".
        File target = new File(context.getCacheDir(), new File("" + uri.getLastPathSegment()).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A target whose canonical parent is not the cache dir, such as a ".." name, gives
            // null.
            if (!context.getCacheDir().getCanonicalPath().equals(target.getCanonicalFile().getParent())) {
                return null;
            }
            if (in == null) {
                return null;
            }
            // A file already under that name is overwritten.
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return target.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
