/*
 * Holds one page of "meet" cards together with four int fields about the viewer and the page, all
 * set and read through plain accessors with no logic. The card type is nested inside the page type
 * rather than the outer class, so code outside must name it as
 * PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList. Every type is Serializable, so a whole
 * page with its cards can be serialized at once.
 */
package com.pelmevex.app107059.entity.pai;

import java.io.Serializable;
import java.util.List;

/**
 * The cards of the "meet" screen.
 */
public class PaiFriendMeetEntity implements Serializable {

    /** One page of cards and the viewer's limits. */
    public static class PaiFriendMeetData implements Serializable {
        /**
         * These four flags are plain ints with no checks. Each reads 0 until it is set.
         */
        private int login_vip;
        private int meet_allow;
        private int have_more;
        private int is_full;
        /**
         * The list is null until setList is called, and getList returns this same list rather than
         * a copy.
         */
        private List<PaiFriendMeetList> list;

        public int getLogin_vip() {
            return login_vip;
        }

        public void setLogin_vip(int login_vip) {
            this.login_vip = login_vip;
        }

        public int getMeet_allow() {
            return meet_allow;
        }

        public void setMeet_allow(int meet_allow) {
            this.meet_allow = meet_allow;
        }

        public int getHave_more() {
            return have_more;
        }

        public void setHave_more(int have_more) {
            this.have_more = have_more;
        }

        public int getIs_full() {
            return is_full;
        }

        public void setIs_full(int is_full) {
            this.is_full = is_full;
        }

        public List<PaiFriendMeetList> getList() {
            return list;
        }

        public void setList(List<PaiFriendMeetList> list) {
            this.list = list;
        }

        /** One user card. */
        public static class PaiFriendMeetList implements Serializable {
            private int user_id;
            private String user_name;
            private String user_avatar;
            /**
             * is_vip belongs to the card's own user. It is independent of login_vip on the
             * enclosing page, and no code here keeps the two in step.
             */
            private int is_vip;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }
        }
    }
}
