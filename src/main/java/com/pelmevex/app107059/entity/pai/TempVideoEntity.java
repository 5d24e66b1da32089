package com.pelmevex.app107059.entity.pai;

import java.io.Serializable;

/**
 * A recorded video kept in the temp video folder; its cover is the ".jpg" beside the ".mp4".
 */
public class TempVideoEntity implements Serializable {
    private String path;

    public TempVideoEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCoverPath() {
        // Replaces every ".mp4" in the path, not only the ending, e.g. "/v/a.mp4" gives
        // "/v/a.jpg"; a path without ".mp4" comes back unchanged, and a null path throws.
        return path.replace(".mp4", ".jpg");
    }
}
