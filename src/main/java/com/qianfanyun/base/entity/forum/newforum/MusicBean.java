package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

/**
 * The background music of a post; an empty url means none.
 */
public class MusicBean implements Serializable {
    public String url = "";
    public String name = "";

    /**
     * Returns url itself, so an empty result means no music.
     */
    public String getFileUrl() {
        return url;
    }
}
