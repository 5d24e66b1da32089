/*
 * Records content statistics events as text lines. Each init, track, collect, like, publish or
 * page-view call goes to record. record prefixes the event name, appId and the current user id,
 * then appends the values. The line is kept in a list capped at MAX_EVENTS and written to logcat.
 */
package statistics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Content statistics (views, likes, collects, publishes). The analytics service is not part of
 * this build, so events are kept in a bounded local log and written to logcat.
 */
public class StatisticsTracker {

    private static final String TAG = "StatisticsTracker";
    private static final int MAX_EVENTS = 200;
    private static volatile StatisticsTracker instance;

    private final List<String> events = new ArrayList<>();
    private String appId;
    /**
     * Until init, lines show app=null and an empty user; setUserId changes the user part of later
     * lines.
     */
    private String userId = "";

    /**
     * Double-checked locking on the volatile field creates one shared tracker on first use, even
     * when calls arrive concurrently.
     */
    public static StatisticsTracker getInstance() {
        if (instance == null) {
            synchronized (StatisticsTracker.class) {
                if (instance == null) {
                    instance = new StatisticsTracker();
                }
            }
        }
        return instance;
    }

    public void init(Context context, String appId, String area, String version, String deviceId, String uid) {
        this.appId = appId;
        this.userId = uid;
        record("init", area, version, deviceId);
    }

    public void setUserId(String uid) {
        this.userId = uid;
    }

    public void track(String uid, String targetId, String content, int action, String contentType) {
        record("track", uid, targetId, content, action, contentType);
    }

    public void trackCollect(String uid, String targetId, String tag, String contentType, boolean collect) {
        record("collect", uid, targetId, tag, contentType, collect);
    }

    public void trackLike(String uid, String targetId, String tag, int action, String contentType) {
        record("like", uid, targetId, tag, action, contentType);
    }

    public void trackPublish(String uid, String targetId, String content, String title, String contentType) {
        record("publish", uid, targetId, content, title, contentType);
    }

    public void reportPageView(String uid, String targetId, String extra, String refer, String action,
                               String channel, int duration, String contentType, String time, String tag,
                               String from) {
        record("page_view", uid, targetId, extra, refer, action, channel, duration, contentType, time, tag, from);
    }

    /**
     * Synchronized so concurrent calls cannot interleave the size check, the removal and the add.
     */
    private synchronized void record(String event, Object... values) {
        // With app "a" and user "u1", trackLike("u1","9","t",1,"post") gives "like app=a user=u1
        // [u1, 9, t, 1, post]".
        String line = event + " app=" + appId + " user=" + userId + " " + Arrays.toString(values);
        // At 200 lines the oldest is dropped before the add, so the 201st event removes the first
        // and the list keeps the latest 200.
        if (events.size() == MAX_EVENTS) {
            events.remove(0);
        }
        events.add(line);
        Log.d(TAG, line);
    }
}
