/*
 * Reply wrapper for the conversation list: ret and text plus a list of conversation beans, with no
 * logic and no shared base class.
 */
package com.pelmevex.app107059.entity.my;

import java.util.List;

/**
 * 私信会话列表：ret为0时data是一页会话(每页10条)
 */
public class ResultPrivateMsgEntity {
    private int ret;
    private String text;
    /**
     * Null when absent; getData returns the stored list, not a copy.
     */
    private List<PrivateMsgEntity> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<PrivateMsgEntity> getData() {
        return data;
    }

    public void setData(List<PrivateMsgEntity> data) {
        this.data = data;
    }

    /** 一个会话：对方、最后一条消息、未读数 */
    public static class PrivateMsgEntity {
        /**
         * plid and touid are ids held as strings, so compare them with equals, not ==.
         */
        private String plid;
        private String touid;
        private String username;
        /**
         * icon is a text reference; null when absent.
         */
        private String icon;
        /**
         * lastmessage is text only; nothing here trims or limits it.
         */
        private String lastmessage;
        /**
         * dateline is text as sent; sorting by it needs parsing first.
         */
        private String dateline;
        /**
         * Unread count as int; 0 when the key is absent, which reads the same as nothing unread.
         */
        private int isnew;

        public String getPlid() {
            return plid;
        }

        public void setPlid(String plid) {
            this.plid = plid;
        }

        public String getTouid() {
            return touid;
        }

        public void setTouid(String touid) {
            this.touid = touid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getLastmessage() {
            return lastmessage;
        }

        public void setLastmessage(String lastmessage) {
            this.lastmessage = lastmessage;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public int getIsnew() {
            return isnew;
        }

        public void setIsnew(int isnew) {
            this.isnew = isnew;
        }
    }
}
