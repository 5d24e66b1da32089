/*
 * The outer class has no members of its own. All the data sits in the nested GroupCanCreateData,
 * whose three int fields default to 0.
 */
package com.pelmevex.app107059.entity.chat;

/**
 * 能否建群：limit 是否受限，max 可建的群数，now 已建的群数
 */
public class GroupCanCreateEntity {

    /**
     * Static nested, so it is created without any outer instance.
     */
    public static class GroupCanCreateData {
        private int limit;
        private int max;
        private int now;

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getNow() {
            return now;
        }

        public void setNow(int now) {
            this.now = now;
        }
    }
}
