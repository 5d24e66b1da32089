package utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 文件夹工具：建目录、删除文件或整个目录，给附件改名
 */
public class StatusBarUtil {

    /** Makes the folder and its parents when missing. */
    public static boolean createDir(String path) {
        File dir = new File(path);
        // True when the folder already exists or was made; false when a file has that name or
        // creation fails.
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Deletes the file, or the folder with all it holds. */
    public static void deleteFile(File file) {
        // listFiles is null for a plain file. Children go first because a folder must be empty
        // before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /** A copy of the file under the new name (its extension kept) in the app's cache; the file itself when it can't be copied. */
    public static File getRenamedFile(Context context, String path, String rename) {
        File source = new File(path);
        String name = source.getName();
        // dot > 0 skips a leading dot: a.jpg renamed x gives x.jpg, while .nomedia gives just x.
        int dot = name.lastIndexOf('.');
        File target = new File(context.getCacheDir(), rename + (dot > 0 ? name.substring(dot) : ""));
        try {
            // Overwrites any earlier copy of the same name in the cache.
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return target;
        } catch (IOException e) {
            return source;
        }
    }

    /** The text an attachment shows: its file name, decoded. */
    public static String getFileContent(String fileName) {
        // Undoes percent-encoding, e.g. %20 becomes a space.
        return Uri.decode(fileName);
    }
}
