/*
 * Reply wrapper for tip messages: ret and text plus a list of tip beans, with no logic and no
 * shared base class.
 */
package com.pelmevex.app107059.entity.my;

import java.util.List;

/**
 * 提醒消息(帖子/拍拍的回复、赞等)：ret为0时data是从page偏移起的一页消息
 */
public class ResultTipMessageEntity {
    private int ret;
    private String text;
    /**
     * Null when absent; the getter returns the stored list itself.
     */
    private List<TipMessageData> data;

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

    public List<TipMessageData> getData() {
        return data;
    }

    public void setData(List<TipMessageData> data) {
        this.data = data;
    }

    /** 一条提醒：mid是消息号，target_id是帖子tid或拍拍id */
    public static class TipMessageData {
        /**
         * mid is a string id, so compare it with equals, not ==.
         */
        private String mid;
        private String username;
        /**
         * note is free text as sent.
         */
        private String note;
        /**
         * dateline stays text as sent; nothing here parses it.
         */
        private String dateline;
        /**
         * One field serves both target kinds, so the caller must know from context whether it
         * holds a tid or a pai id.
         */
        private String target_id;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getTarget_id() {
            return target_id;
        }

        public void setTarget_id(String target_id) {
            this.target_id = target_id;
        }
    }
}
