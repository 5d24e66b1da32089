package com.pelmevex.app107059.entity.pai;

import java.io.Serializable;

/**
 * A saved "Pai" post draft: its row id and the id of its video.
 */
public class Pai_PublishEntity implements Serializable {
    private Long id;
    private Long video;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getVideo() {
        return video;
    }

    public void setVideo(Long video) {
        this.video = video;
    }
}
