/*
 * Models the reply from posting or replying: a ret code, a text message and a DataEntity whose
 * only field is a tips string.
 */
package com.pelmevex.app107059.entity.forum;

/**
 * 发帖/回帖接口的返回：ret为0成功，data里有提示语
 */
public class ResultPublishForumEntity {
    private int ret;
    private String text;
    private DataEntity data;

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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * tips lives inside data, so it can only be reached when data is not null. text is the
         * separate top-level message beside it.
         */
        private String tips;

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
