package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

/**
 * One block of a forum post being written.
 */
public class ForumItemEntity implements Serializable {
    /** How the block's attachments are laid out. */
    public String attach_type;
}
