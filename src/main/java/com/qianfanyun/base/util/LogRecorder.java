/*
 * One shared instance appends text to files/log/record.txt; record is synchronized, so writes from
 * different threads in this process do not interleave.
 */
package com.qianfanyun.base.util;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import config.AppContext;

/**
 * Appends diagnostic text to log/record.txt in the app's files folder.
 */
public class LogRecorder {

    private static final LogRecorder instance = new LogRecorder();

    public static LogRecorder getInstance() {
        return instance;
    }

    private File getFile() {
        Context context = AppContext.get();
        return new File(new File(context.getFilesDir(), "log"), "record.txt");
    }

    public synchronized void record(String text) {
        File file = getFile();
        // The log folder is created when missing. An I/O error is printed and otherwise ignored,
        // and no line break is added to the text.
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
