/*
 * A BaseEntity whose payload is a GroupsList. That list holds one GroupsData per group, each with
 * a numeric id, an IM group id, a name, a cover, a description and a full flag.
 */
package com.pelmevex.app107059.entity.chat;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊列表(可加入的群)
 */
public class GroupsEntity extends BaseEntity<GroupsEntity.GroupsList> {

    public static class GroupsList {
        /**
         * Starts as an empty ArrayList, so getList is non-null on a new object. setList can still
         * store null.
         */
        private List<GroupsData> list = new ArrayList<>();

        public List<GroupsData> getList() {
            return list;
        }

        public void setList(List<GroupsData> list) {
            this.list = list;
        }

        /** One group; is_max 1 means it is full. */
        public static class GroupsData {
            /**
             * Two ids: gid is an int, while im_group_id is a separate String.
             */
            private int gid;
            private String im_group_id;
            private String name;
            private String cover;
            private String desc;
            /**
             * Defaults to 0 when absent, which reads as not full.
             */
            private int is_max;

            public int getGid() {
                return gid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public String getIm_group_id() {
                return im_group_id;
            }

            public void setIm_group_id(String im_group_id) {
                this.im_group_id = im_group_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getIs_max() {
                return is_max;
            }

            public void setIs_max(int is_max) {
                this.is_max = is_max;
            }
        }
    }
}
