/*
 * Holds a response with an int ret, a text string and a DataBean that pairs each of two int
 * statuses with a text. overate_status goes with overate_text, and open_category_status goes with
 * open_category_text. The fields are only stored and read; nothing here decides which text belongs
 * to which status value.
 */
package com.pelmevex.app107059.classify.entity;

/**
 * desc -> 针对不能发布和超出发布频率，请求接口提示用户
 */
public class PublishLimitEntity {

    public DataBean data;
    public int ret;
    public String text;

    public DataBean getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class DataBean {

        /**
         * The statuses are primitive ints that default to 0, while the texts default to null. A
         * status can therefore be present with no text, so callers should null-check a text before
         * showing it.
         */
        public int overate_status;
        public int open_category_status;
        public String overate_text;
        public String open_category_text;

        public int getOpen_category_status() {
            return open_category_status;
        }

        public String getOpen_category_text() {
            return open_category_text;
        }

        public int getOverate_status() {
            return overate_status;
        }

        public String getOverate_text() {
            return overate_text;
        }

        public void setOpen_category_status(int open_category_status) {
            this.open_category_status = open_category_status;
        }

        public void setOpen_category_text(String open_category_text) {
            this.open_category_text = open_category_text;
        }

        public void setOverate_status(int overate_status) {
            this.overate_status = overate_status;
        }

        public void setOverate_text(String overate_text) {
            this.overate_text = overate_text;
        }
    }
}
