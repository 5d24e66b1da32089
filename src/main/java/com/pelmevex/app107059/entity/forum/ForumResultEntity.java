/*
 * Models a board-detail response: a ret code and a ForumThreadEntity that groups the board's name
 * and description, a list of moderators and a list of active users. MasterEntity and
 * ActiveuserEntity have the same shape, a single username, but are separate classes, so each list
 * keeps its own element type. Unlike the thread-list response, none of these types implements
 * Serializable.
 */
package com.pelmevex.app107059.entity.forum;

import java.util.List;

/**
 * A board's detail: the board, its moderators (master) and its active users.
 */
public class ForumResultEntity {
    private int ret;
    private ForumThreadEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public ForumThreadEntity getData() {
        return data;
    }

    public void setData(ForumThreadEntity data) {
        this.data = data;
    }

    public static class ForumThreadEntity {
        private ForumEntity forum;
        /**
         * master and activeuser have no initial value, so they are null rather than empty until
         * set, and both need a check before they are iterated or sized.
         */
        private List<MasterEntity> master;
        private List<ActiveuserEntity> activeuser;

        public ForumEntity getForum() {
            return forum;
        }

        public void setForum(ForumEntity forum) {
            this.forum = forum;
        }

        public List<MasterEntity> getMaster() {
            return master;
        }

        public void setMaster(List<MasterEntity> master) {
            this.master = master;
        }

        public List<ActiveuserEntity> getActiveuser() {
            return activeuser;
        }

        public void setActiveuser(List<ActiveuserEntity> activeuser) {
            this.activeuser = activeuser;
        }

        /**
         * This ForumEntity is a different class from ForumListActivityEntity's ForumEntity and
         * carries only the name and description.
         */
        public static class ForumEntity {
            private String name;
            private String description;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }

        public static class MasterEntity {
            private String username;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        public static class ActiveuserEntity {
            private String username;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
