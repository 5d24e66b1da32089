/*
 * Holds one page of the hot pai list: a result code, a text field and a list of DataEntity rows,
 * each read and written through plain accessors. No code here checks ret before data is used, and
 * nothing derives one field from another. The outer type and DataEntity are both Serializable, so
 * a whole page with its rows can be serialized together.
 */
package com.pelmevex.app107059.entity.pai;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the hot pai list (today / this week / this month); ret 0 means success.
 */
public class Pai_WeekorMonthHotEntity implements Serializable {
    private int ret;
    /**
     * text is kept as given alongside ret. Nothing here sets or clears it based on the code.
     */
    private String text;
    /**
     * The list is null until setData is called, and getData hands back this same list rather than
     * a copy.
     */
    private List<DataEntity> data;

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

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /** One hot pai: its cover image, text, author and like count. */
    public static class DataEntity implements Serializable {
        /**
         * id is a plain int that reads 0 until it is set. It is not checked against anything here.
         */
        private int id;
        private String content;
        /**
         * image and avatar are held as strings exactly as set. They are not loaded or checked
         * here.
         */
        private String image;
        private String nickname;
        private String avatar;
        /**
         * like_num is a plain int with no bounds, so negative or very large values are kept
         * unchanged.
         */
        private int like_num;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }
    }
}
