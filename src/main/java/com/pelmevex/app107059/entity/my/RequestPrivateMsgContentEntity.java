/*
 * Reply wrapper for one conversation: ret and text plus a list of message beans, with no logic and
 * no shared base class.
 */
package com.pelmevex.app107059.entity.my;

import java.util.List;

/**
 * 一个私信会话的消息：ret为0时data是一页消息(每页10条)
 */
public class RequestPrivateMsgContentEntity {
    /**
     * Plain int that defaults to 0, so a reply missing ret reads the same as one with ret 0.
     */
    private int ret;
    private String text;
    /**
     * Null when absent; the getter returns the stored list itself.
     */
    private List<PrivateMsgContentEntity> data;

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

    public List<PrivateMsgContentEntity> getData() {
        return data;
    }

    public void setData(List<PrivateMsgContentEntity> data) {
        this.data = data;
    }

    /** 一条消息：发送人、内容、时间 */
    public static class PrivateMsgContentEntity {
        /**
         * The sender id is a String, so compare it with equals rather than ==.
         */
        private String msgfromid;
        private String msgfrom;
        private String message;
        /**
         * dateline stays text as sent; ordering or formatting it needs parsing by the caller.
         */
        private String dateline;

        public String getMsgfromid() {
            return msgfromid;
        }

        public void setMsgfromid(String msgfromid) {
            this.msgfromid = msgfromid;
        }

        public String getMsgfrom() {
            return msgfrom;
        }

        public void setMsgfrom(String msgfrom) {
            this.msgfrom = msgfrom;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }
    }
}
