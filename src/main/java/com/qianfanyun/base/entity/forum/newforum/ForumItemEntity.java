package com.qianfanyun.base.entity.forum.newforum;

import com.pelmevex.app107059.entity.common.CommonAttachEntity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One block of a forum post being written. Type 7 is the body text (HTML in content, plain text
 * in contentWithOutHtml), 3 a vote; attaches are the block's images and videos.
 */
public class ForumItemEntity implements Serializable {
    /** How the block's attachments are laid out. */
    public String attach_type;
    public int type;
    /**
     * These start as empty strings and empty lists so callers can read them without null checks,
     * but parsed JSON may still set null.
     */
    public String content = "";
    public String contentWithOutHtml = "";
    public List<CommonAttachEntity> attaches = new ArrayList<>();
    /** Vote options, one a line (type 3). */
    public List<String> options = new ArrayList<>();
    /** An attachment block: the picked file, its address, the name it is shown under and the reward asked for it. */
    public File file;
    public String url;
    public String reName;
    public String reward_cash;

    public void setReward_cash(String reward_cash) {
        this.reward_cash = reward_cash;
    }

    /**
     * Returns the same value as getType; the publish checks call this one to spot a vote block
     * (3).
     */
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
