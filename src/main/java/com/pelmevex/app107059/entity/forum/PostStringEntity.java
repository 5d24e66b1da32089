/*
 * Models the thread-detail response: ret and text at the top, and a nested Data holding the
 * thread's HTML string and its Params. Inside this file, the nested Data shadows the package's
 * top-level Data class, so Data here always means PostStringEntity.Data.
 */
package com.pelmevex.app107059.entity.forum;

/**
 * 帖子详情接口的返回：data.data是帖子的html，data.params是帖子的信息
 */
public class PostStringEntity {
    private int ret;
    private String text;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * The HTML is held as one String, and nothing here parses or escapes it.
         */
        private String data;
        private Params params;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public Params getParams() {
            return params;
        }

        public void setParams(Params params) {
            this.params = params;
        }

        /** The thread's parameters, as in the forum's Params. */
        public static class Params extends com.pelmevex.app107059.entity.forum.Params {
        }
    }
}
