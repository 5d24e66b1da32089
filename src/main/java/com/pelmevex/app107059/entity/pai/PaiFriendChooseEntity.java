package com.pelmevex.app107059.entity.pai;

import java.io.Serializable;
import java.util.List;

/**
 * Users suggested as new friends.
 */
public class PaiFriendChooseEntity implements Serializable {

    /** One page of suggestions. */
    public static class PaiFriendChooseData implements Serializable {
        private List<PaiFriendChooseEntity.Friend> list;

        public List<PaiFriendChooseEntity.Friend> getList() {
            return list;
        }

        public void setList(List<PaiFriendChooseEntity.Friend> list) {
            this.list = list;
        }
    }

    /** A suggested user. */
    public static class Friend implements Serializable {
        private int user_id;
        private String username;
        private String avatar;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
