/*
 * Plain data holders for friend suggestions: an outer class with no fields of its own, a page type
 * that carries the suggested users along with reply fields, and a Friend type for one user.
 * Neither nested type has logic. Each getter returns the field as stored and each setter
 * overwrites it, so an int that was never set reads 0 and a reference reads null. Every type
 * implements Serializable, so a page can be serialized together with the suggestions it holds.
 */
package com.pelmevex.app107059.entity.pai;

import java.io.Serializable;
import java.util.List;

/**
 * Users suggested as new friends, and the reply to choosing (liking) one.
 */
public class PaiFriendChooseEntity implements Serializable {

    /** One page of suggestions. */
    public static class PaiFriendChooseData implements Serializable {
        /**
         * Each element is a Friend, which is also Serializable, so serializing the page serializes
         * every suggestion too. The field stays null until setList is called. getList returns this
         * same list object rather than a copy, so a caller that edits it changes the page.
         */
        private List<PaiFriendChooseEntity.Friend> list;
        /**
         * like_yet and is_like_both are plain ints with no checks or ranges applied, so any value
         * is kept as given.
         */
        private int like_yet;
        private int is_like_both;
        private String like_name;
        private int uid;
        private String user_icon;
        /**
         * is_join is a plain int like the two flags above, with no check on what it holds.
         */
        private int is_join;
        /**
         * age, distance and height are kept as text, so they are stored and returned exactly as
         * set, with no number parsing or unit handling here.
         */
        private String age;
        private String distance;
        private String height;

        public List<PaiFriendChooseEntity.Friend> getList() {
            return list;
        }

        public void setList(List<PaiFriendChooseEntity.Friend> list) {
            this.list = list;
        }

        public int getLike_yet() {
            return like_yet;
        }

        public void setLike_yet(int like_yet) {
            this.like_yet = like_yet;
        }

        public int getIs_like_both() {
            return is_like_both;
        }

        public void setIs_like_both(int is_like_both) {
            this.is_like_both = is_like_both;
        }

        public String getLike_name() {
            return like_name;
        }

        public void setLike_name(String like_name) {
            this.like_name = like_name;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        public int getIs_join() {
            return is_join;
        }

        public void setIs_join(int is_join) {
            this.is_join = is_join;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }

    /** A suggested user. */
    public static class Friend implements Serializable {
        /**
         * user_id identifies the suggested user. Nothing in this file links it to
         * PaiFriendChooseData.uid.
         */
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
