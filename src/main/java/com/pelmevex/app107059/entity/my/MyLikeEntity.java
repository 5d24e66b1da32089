/*
 * Reply wrapper with its own ret and text fields and a page of likers; it extends no shared result
 * base.
 */
package com.pelmevex.app107059.entity.my;

import java.util.List;

/**
 * 一个用户的点赞列表：ret为0时data是一页喜欢TA的人
 */
public class MyLikeEntity {
    /**
     * Plain int that defaults to 0, so a reply missing ret reads the same as one with ret 0.
     */
    private int ret;
    private String text;
    private List<MyLikeData> data;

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

    public List<MyLikeData> getData() {
        return data;
    }

    public void setData(List<MyLikeData> data) {
        this.data = data;
    }

    /** 一个点赞的人和时间 */
    public static class MyLikeData {
        /**
         * user_id is an int, 0 when absent.
         */
        private int user_id;
        private String username;
        /**
         * time stays text as sent; nothing here parses it.
         */
        private String time;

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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
