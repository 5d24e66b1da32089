/*
 * Models one home-page response. The outer class wraps a DataEntity, which holds the head and top
 * module lists and an ExtItemEntity with everything beyond the modules. The relation flags
 * is_follow, is_be_followed and in_blacklist, and the user's id and name, appear twice: once on
 * DataEntity and once in ExtItemEntity or its UserInfo. Nothing here copies one copy to the other,
 * so the reader must pick the copy the response filled. No field has a default, so strings, lists
 * and nested objects are null until set.
 */
package com.qianfanyun.base.entity.my;

import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * A personal (or company) home page: header and top modules, the relation to the viewer, tabs and share data.
 */
public class CompanyActivityEntity implements Serializable {
    /**
     * data is null until it is set, so callers of getData must check it before they read the page.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /** The page: its modules and its extra data; on a blocked page, the relation fields. */
    public static class DataEntity implements Serializable {
        /**
         * head and top are separate lists with no default, and either may be null.
         */
        private List<ModuleItemEntity> head;
        private List<ModuleItemEntity> top;
        private ExtItemEntity ext;
        /**
         * These int flags are 0 when the response leaves them out, which reads the same as a 0
         * that was sent.
         */
        private int is_follow;
        private int is_be_followed;
        private int in_blacklist;
        private int user_id;
        private String username;

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }

        public ExtItemEntity getExt() {
            return ext;
        }

        public void setExt(ExtItemEntity ext) {
            this.ext = ext;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public void setIs_be_followed(int is_be_followed) {
            this.is_be_followed = is_be_followed;
        }

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public void setIn_blacklist(int in_blacklist) {
            this.in_blacklist = in_blacklist;
        }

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
    }

    /** The relation to the viewer, privacy, tabs and share data. */
    public static class ExtItemEntity implements Serializable {
        /**
         * The ints here also fall back to 0 when absent. in_blacklist and in_her_blacklist are two
         * separate flags, each read and set on its own.
         */
        private int is_follow;
        private int is_be_followed;
        private int is_service_account;
        private int is_user;
        /**
         * remark_name may be null or empty, and nothing here falls back to the username.
         */
        private String remark_name;
        private int is_join_meet;
        private int in_blacklist;
        private int in_her_blacklist;
        private PrivacyEntity home_page_privacy;
        private UserInfo user;
        /**
         * tabs keep the response's order, and nothing here sorts or filters them.
         */
        private List<TabsBean> tabs;
        private ShareBean share;
        private int is_logoff;

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public void setIs_be_followed(int is_be_followed) {
            this.is_be_followed = is_be_followed;
        }

        public int getIs_service_account() {
            return is_service_account;
        }

        public void setIs_service_account(int is_service_account) {
            this.is_service_account = is_service_account;
        }

        public int getIs_user() {
            return is_user;
        }

        public void setIs_user(int is_user) {
            this.is_user = is_user;
        }

        public String getRemark_name() {
            return remark_name;
        }

        public void setRemark_name(String remark_name) {
            this.remark_name = remark_name;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public void setIs_join_meet(int is_join_meet) {
            this.is_join_meet = is_join_meet;
        }

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public void setIn_blacklist(int in_blacklist) {
            this.in_blacklist = in_blacklist;
        }

        public int getIn_her_blacklist() {
            return in_her_blacklist;
        }

        public void setIn_her_blacklist(int in_her_blacklist) {
            this.in_her_blacklist = in_her_blacklist;
        }

        public PrivacyEntity getHome_page_privacy() {
            return home_page_privacy;
        }

        public void setHome_page_privacy(PrivacyEntity home_page_privacy) {
            this.home_page_privacy = home_page_privacy;
        }

        public UserInfo getUser() {
            return user;
        }

        public void setUser(UserInfo user) {
            this.user = user;
        }

        public List<TabsBean> getTabs() {
            return tabs;
        }

        public void setTabs(List<TabsBean> tabs) {
            this.tabs = tabs;
        }

        public int getIs_logoff() {
            return is_logoff;
        }

        public void setIs_logoff(int is_logoff) {
            this.is_logoff = is_logoff;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        /** The page's user. */
        public static class UserInfo implements Serializable {
            /**
             * user_id and username repeat the ones on DataEntity; hx_id is kept as a plain string
             * and is null when absent.
             */
            private int user_id;
            private String username;
            private String hx_id;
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

            public String getHx_id() {
                return hx_id;
            }

            public void setHx_id(String hx_id) {
                this.hx_id = hx_id;
            }
        }

        /** One tab: its kind and, for web tabs, its address. */
        public static class TabsBean implements Serializable {
            /**
             * type is stored as the raw number; url is simply null when the response leaves it
             * out.
             */
            private int type;
            private String name;
            private String url;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /** What sharing the page sends. */
        public static class ShareBean implements Serializable {
            /**
             * Every share field is a string kept as sent, and direct is stored without any
             * interpretation.
             */
            private String title;
            private String content;
            private String pic;
            private String url;
            private String direct;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }
        }
    }
}
