/*
 * One page of nearby users: a BaseEntity whose payload is a List of DataEntity. Each DataEntity
 * holds one user's id, name, icon, VIP, gender and level values, a meet-join flag, group name and
 * colour, signature, and last-seen time and distance. All of these go through plain accessors.
 * Equality and hashing use user_id alone, so collections treat two records of the same user as one
 * row.
 */
package com.pelmevex.app107059.entity.chat;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

/**
 * 附近的人(一页)
 */
public class NearbyEntity extends BaseEntity<List<NearbyEntity.DataEntity>> {

    /**
     * Static nested, so entries are created without a NearbyEntity instance.
     */
    public static class DataEntity {
        private int user_id;
        private String user_name;
        private String user_icon;
        /**
         * The VIP, gender, level and join-meet values are ints that default to 0 when unset.
         */
        private int user_vip;
        private int user_gender;
        private int u_level;
        private String lv_name;
        private int is_join_meet;
        private String group_name;
        private String group_color;
        private String user_sign_message;
        private String near_last_time;
        private String near_distance;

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

        public String getUser_icon() {
            return user_icon;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        public int getUser_vip() {
            return user_vip;
        }

        public void setUser_vip(int user_vip) {
            this.user_vip = user_vip;
        }

        public int getUser_gender() {
            return user_gender;
        }

        public void setUser_gender(int user_gender) {
            this.user_gender = user_gender;
        }

        public int getU_level() {
            return u_level;
        }

        public void setU_level(int u_level) {
            this.u_level = u_level;
        }

        public String getLv_name() {
            return lv_name;
        }

        public void setLv_name(String lv_name) {
            this.lv_name = lv_name;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public void setIs_join_meet(int is_join_meet) {
            this.is_join_meet = is_join_meet;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getGroup_color() {
            return group_color;
        }

        public void setGroup_color(String group_color) {
            this.group_color = group_color;
        }

        public String getUser_sign_message() {
            return user_sign_message;
        }

        public void setUser_sign_message(String user_sign_message) {
            this.user_sign_message = user_sign_message;
        }

        public String getNear_last_time() {
            return near_last_time;
        }

        public void setNear_last_time(String near_last_time) {
            this.near_last_time = near_last_time;
        }

        public String getNear_distance() {
            return near_distance;
        }

        public void setNear_distance(String near_distance) {
            this.near_distance = near_distance;
        }

        /** The same user is the same row. */
        @Override
        public boolean equals(Object o) {
            // Only user_id is compared, and instanceof rejects null and other types. Two rows for
            // user 7 with different distances are equal, so a HashSet keeps one and List.contains
            // finds either. Calling setUser_id on an object already in a HashSet or used as a
            // HashMap key changes its hash and leaves it unfindable.
            return o instanceof DataEntity && ((DataEntity) o).user_id == user_id;
        }

        @Override
        public int hashCode() {
            // The id itself is the hash, which matches equals: equal ids give equal hashes.
            return user_id;
        }
    }
}
