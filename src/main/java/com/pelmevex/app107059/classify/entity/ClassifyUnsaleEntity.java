/*
 * Carries an int ret, a text string and a DataBean whose only content is the int on_sale. All
 * accessors just read or assign, so a missing data object stays null and on_sale defaults to 0.
 */
package com.pelmevex.app107059.classify.entity;

public class ClassifyUnsaleEntity {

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
        public int on_sale;

        public int getOn_sale() {
            return on_sale;
        }

        public void setOn_sale(int on_sale) {
            this.on_sale = on_sale;
        }
    }
}
