package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * The video of a saved "Pai" draft.
 */
public class PublishVideoEntity implements Serializable {
    private Long id;
    private Long paiPublish;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPaiPublish() {
        return paiPublish;
    }

    public void setPaiPublish(Long paiPublish) {
        this.paiPublish = paiPublish;
    }
}
