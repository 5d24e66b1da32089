/*
 * Keeps the latest 200 IM log lines in memory, each stamped with local time and a title. Both
 * methods are synchronized.
 */
package com.pelmevex.app107059.util.log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * IM连接日志，保留最近的记录
 */
public class ImLogRecorder {
    public static final ImLogRecorder INSTANCE = new ImLogRecorder();
    private static final int MAX = 200;
    private final List<String> records = new ArrayList<>();

    public synchronized void record(String content, String title) {
        // At 200 entries the oldest is dropped before the new one is added, so the list never
        // holds more than MAX.
        if (records.size() >= MAX) {
            records.remove(0);
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        records.add(time + " [" + title + "] " + content);
    }

    public synchronized List<String> getRecords() {
        // Returns a copy, so callers can read it while new records keep arriving.
        return new ArrayList<>(records);
    }
}
