/*
 * Keeps the ids of read threads as strings in one string set under "ids" in the private
 * "read_threads" preferences; record adds an id and isRead checks for it.
 */
package record;

import android.content.Context;
import android.content.SharedPreferences;

import com.wangjing.utilslibrary.ActivityJumper;

import java.util.HashSet;
import java.util.Set;

/**
 * 已读帖子的记录(帖子id集合，存于SharedPreferences "read_threads")
 */
public class ReadRecorder {
    static final String KEY = "ids";

    public static void record(int tid) {
        SharedPreferences sp = prefs();
        // The set that SharedPreferences returns must not be modified, so a copy is changed and
        // written back; recording the same id twice leaves one entry.
        Set<String> ids = new HashSet<>(sp.getStringSet(KEY, new HashSet<String>()));
        ids.add(String.valueOf(tid));
        sp.edit().putStringSet(KEY, ids).apply();
    }

    public static boolean isRead(int tid) {
        return prefs().getStringSet(KEY, new HashSet<String>()).contains(String.valueOf(tid));
    }

    private static SharedPreferences prefs() {
        return ActivityJumper.getAppContext().getSharedPreferences("read_threads", Context.MODE_PRIVATE);
    }
}
