package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/**
 * 话题
 */
public class TopicEntity {

    /** One topic: its name and the link it opens. */
    public static class DataEntity implements Serializable {
        /**
         * Nothing here sets these; whoever builds the entity fills both fields directly.
         */
        public String name;
        public String direct;

        public String getName() {
            return name;
        }

        public String getDirect() {
            return direct;
        }
    }
}
