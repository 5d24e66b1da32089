/*
 * Nests static Serializable classes: the outer class, DataEntity, and ForumsEntity, which holds a
 * list of SubforumEntity rows. Each row has a fid and an isfavor flag. Because every level is
 * Serializable, a whole tree can be serialized at once.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;
import java.util.List;

/**
 * The site's forum boards: parent boards, each with its sub-boards.
 */
public class ResultAllForumEntity implements Serializable {

    public static class DataEntity implements Serializable {

        public static class ForumsEntity implements Serializable {
            /**
             * The list is null until set, and the setter keeps the given reference rather than
             * copying it.
             */
            private List<SubforumEntity> subforum;

            public List<SubforumEntity> getSubforum() {
                return subforum;
            }

            public void setSubforum(List<SubforumEntity> subforum) {
                this.subforum = subforum;
            }

            public static class SubforumEntity implements Serializable {
                /**
                 * fid is a String, and isfavor is an int that reads 0 until set.
                 */
                private String fid;
                private int isfavor;

                public String getFid() {
                    return fid;
                }

                public void setFid(String fid) {
                    this.fid = fid;
                }

                public int getIsfavor() {
                    return isfavor;
                }

                public void setIsfavor(int isfavor) {
                    this.isfavor = isfavor;
                }
            }
        }
    }
}
