package com.pelmevex.app107059.newforum.utils;

import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

/**
 * The publish config of the board being posted to, shared by the publish page and its sub-pages.
 */
public class ForumPublishDataManager {
    private static final ForumPublishDataManager INSTANCE = new ForumPublishDataManager();

    /**
     * This is null until a page sets it, and there is one value for the whole process.
     */
    public PublishInitConfig publishInitConfig;

    public static ForumPublishDataManager getInstance() {
        return INSTANCE;
    }
}
