package com.pelmevex.app107059.util;

import java.io.File;
import java.util.Locale;

/**
 * 文件大小：按单位(1 B，2 KB，3 MB)保留两位小数
 */
public class FileSizeUtil {
    private static final String[] UNITS = {"B", "KB", "MB"};

    public static String getFileSize(String path, int sizeType) {
        double size = new File(path).length() / Math.pow(1024, sizeType - 1);
        return String.format(Locale.US, "%.2f%s", size, UNITS[sizeType - 1]);
    }
}
