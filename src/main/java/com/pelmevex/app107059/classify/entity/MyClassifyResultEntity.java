/*
 * Carries an int ret, a text string and a DataBean with two booleans, an int done and a string
 * addLog. The accessors only read or assign. The boolean getters use the is prefix, so
 * is_collected is read through isIs_collected.
 */
package com.pelmevex.app107059.classify.entity;

public class MyClassifyResultEntity {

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
         * Both booleans are primitives, so an unset value reads as false rather than null; done
         * likewise defaults to 0.
         */
        public boolean is_collected;
        public String addLog;
        public int done;
        public boolean noMore;

        public String getAddLog() {
            return addLog;
        }

        public int getDone() {
            return done;
        }

        public boolean isIs_collected() {
            return is_collected;
        }

        public boolean isNoMore() {
            return noMore;
        }

        public void setAddLog(String addLog) {
            this.addLog = addLog;
        }

        public void setDone(int done) {
            this.done = done;
        }

        public void setIs_collected(boolean is_collected) {
            this.is_collected = is_collected;
        }

        public void setNoMore(boolean noMore) {
            this.noMore = noMore;
        }
    }
}
