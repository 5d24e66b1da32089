/*
 * Models a board's thread-list response: a ret code and a DataEntity holding the board's head info
 * (ForumEntity), its thread types (ThemeTypeEntity) and the threads (ThreadEntity). Every type in
 * this tree implements Serializable, so the whole response can be serialized as one object. A
 * field of a non-serializable type added anywhere in the tree would make Java serialization fail
 * with NotSerializableException.
 */
package com.pelmevex.app107059.entity.forum;

import java.io.Serializable;
import java.util.List;

/**
 * A board's thread list.
 */
public class ForumListActivityEntity implements Serializable {
    private int ret;
    /**
     * data is null until set, so getData can return null and callers must check it before reading
     * forum, types or list.
     */
    private DataEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * All three fields start null, list included, so each needs a null check before use.
     */
    public static class DataEntity implements Serializable {
        private ForumEntity forum;
        /**
         * types reuses ThemeTypeEntity, which is also Serializable, so the tree stays
         * serializable.
         */
        private ThemeTypeEntity types;
        private List<ThreadEntity> list;

        public ForumEntity getForum() {
            return forum;
        }

        public void setForum(ForumEntity forum) {
            this.forum = forum;
        }

        public ThemeTypeEntity getTypes() {
            return types;
        }

        public void setTypes(ThemeTypeEntity types) {
            this.types = types;
        }

        public List<ThreadEntity> getList() {
            return list;
        }

        public void setList(List<ThreadEntity> list) {
            this.list = list;
        }

        /**
         * One row of the thread list. replies is an int count, so it reads 0 when it was never
         * set.
         */
        public static class ThreadEntity implements Serializable {
            private int tid;
            private String subject;
            private String author;
            private int replies;

            public int getTid() {
                return tid;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public int getReplies() {
                return replies;
            }

            public void setReplies(int replies) {
                this.replies = replies;
            }
        }

        /** The board shown in the list's head. isfavor 0: not collected. */
        public static class ForumEntity implements Serializable {
            private int fid;
            private String name;
            private String logo;
            private int favors;
            /**
             * favors and isfavor are separate fields, so changing isfavor does not change the
             * favors count. A collect toggle has to update both for the head to stay consistent.
             */
            private int isfavor;

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getFavors() {
                return favors;
            }

            public void setFavors(int favors) {
                this.favors = favors;
            }

            public int getIsfavor() {
                return isfavor;
            }

            public void setIsfavor(int isfavor) {
                this.isfavor = isfavor;
            }
        }

        /** A sort filter of the board. */
        public static class SortEntity implements Serializable {
        }
    }
}
