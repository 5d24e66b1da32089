/*
 * Formats byte counts as text with two decimals. formatSize picks the unit itself, and getFileSize
 * uses the sizeType the caller gives.
 */
package com.pelmevex.app107059.util;

import java.io.File;
import java.util.Locale;

/**
 * 文件大小：按单位(1 B，2 KB，3 MB)保留两位小数
 */
public class FileSizeUtil {
    private static final String[] UNITS = {"B", "KB", "MB"};

    /** bytes as B, KB or MB, e.g. 1536 gives 1.50KB */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }

    public static String getFileSize(String path, int sizeType) {
        // sizeType must be 1, 2 or 3 to index UNITS as B, KB or MB. A 1536-byte file with sizeType
        // 2 gives 1536/1024 = 1.50KB.
        double size = new File(path).length() / Math.pow(1024, sizeType - 1);
        return String.format(Locale.US, "%.2f%s", size, UNITS[sizeType - 1]);
    }
}
