package com.pelmevex.app107059.entity.forum;

import java.io.Serializable;

/**
 * A board's thread list.
 */
public class ForumListActivityEntity implements Serializable {

    public static class DataEntity implements Serializable {

        public static class ThreadEntity implements Serializable {
        }
    }
}
