/*
 * Wraps an int ret, a text string and a DataBean holding four ints: get_new_refresh, info_id,
 * need_check and order_id. Every accessor only reads or assigns, so the values arrive exactly as
 * set, with no conversion.
 */
package com.pelmevex.app107059.classify.entity;

/**
 * desc 发布后的回调
 */

public class PublishCallBackEntity {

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
         * All four values are primitive ints, so a missing value reads as 0 rather than null. A
         * reader therefore cannot tell an unset need_check apart from one set to 0, or an unset
         * info_id or order_id apart from an id of 0.
         */
        public int get_new_refresh;
        public int info_id; //信息id
        public int need_check; //是否需要审核
        public int order_id; //订单号

        public int getGet_new_refresh() {
            return get_new_refresh;
        }

        public int getInfo_id() {
            return info_id;
        }

        public int getNeed_check() {
            return need_check;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setGet_new_refresh(int get_new_refresh) {
            this.get_new_refresh = get_new_refresh;
        }

        public void setInfo_id(int info_id) {
            this.info_id = info_id;
        }

        public void setNeed_check(int need_check) {
            this.need_check = need_check;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
    }
}
