package utils;

import java.io.File;

/**
 * 文件夹工具：建目录、删除文件或整个目录
 */
public class StatusBarUtil {

    /** Makes the folder and its parents when missing. */
    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Deletes the file, or the folder with all it holds. */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
