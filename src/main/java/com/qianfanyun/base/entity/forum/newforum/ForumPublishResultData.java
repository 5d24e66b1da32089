package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

/**
 * The reply to publishing a post: the new post's id, and the order to pay first when it is above 0.
 */
public class ForumPublishResultData implements Serializable {
    /**
     * Both default to 0 when the reply omits them.
     */
    public int id;
    public int order_id;
}
