/*
 * Reads a video's width and height with MediaMetadataRetriever, returning (0, 0) when the source
 * can't be set or the metadata isn't numeric. It also declares the callback a video save reports
 * to.
 */
package com.wangjing.utilslibrary.video;

import android.media.MediaMetadataRetriever;
import android.util.Pair;

/**
 * Video file facts.
 */
public class VideoUtils {

    /** The video's width and height (0, 0 when it can't be read). */
    public static Pair<Integer, Integer> getVideoSize(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // A missing key gives null, which Integer.parseInt rejects with NumberFormatException;
            // that is caught below as a RuntimeException.
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            return new Pair<>(width, height);
        } catch (RuntimeException e) {
            return new Pair<>(0, 0);
        } finally {
            try {
                // Release runs on both paths, and its own failure is swallowed so that it can't
                // replace the result.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** The result of saving a video. */
    public interface SaveCallback {
        void onSuccess();

        void onFail();
    }
}
