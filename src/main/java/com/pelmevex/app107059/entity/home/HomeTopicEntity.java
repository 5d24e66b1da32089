package com.pelmevex.app107059.entity.home;

import java.io.Serializable;

/**
 * The topic column's page as older versions cached it.
 */
public class HomeTopicEntity {

    /**
     * It has no fields. Only its type and its Serializable marker are kept.
     */
    public static class DataEntity implements Serializable {
    }
}
