package com.qianfanyun.base.entity.forum;

/**
 * Set-up data of the forum publish page.
 */
public class ForumInitEntity {

    /**
     * This class has no fields, so JSON mapped onto it carries no data.
     */
    public static class DataEntity {
    }
}
