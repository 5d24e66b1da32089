/*
 * Reads a video's duration in milliseconds through MediaMetadataRetriever and releases the
 * retriever on every path.
 */
package com.pelmevex.app107059.util;

import android.media.MediaMetadataRetriever;

/**
 * 视频文件的信息
 */
public class VideoUtil {

    /** The video's length in milliseconds (0 when it can't be read). */
    public static int getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // A missing duration makes parseInt fail, which returns 0 just as an unreadable path
            // does.
            return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // Sits in finally, so it runs on both return paths; any error it throws is
                // ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
