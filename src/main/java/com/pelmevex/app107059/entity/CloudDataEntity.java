/*
 * Response shape with an int ret, a text message and a DataEntity payload, all kept in private
 * fields behind getters and setters; both the outer and the nested class are Serializable.
 */
package com.pelmevex.app107059.entity;

import java.io.Serializable;

public class CloudDataEntity implements Serializable {

    private int ret;
    private String text;
    private DataEntity data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public DataEntity getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Nested payload holding a single link string; getData on the outer class returns null when no
     * payload was set.
     */
    public static class DataEntity implements Serializable{

        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
