/*
 * Models the send-gift response: ret and text at the top, and a DataEntity with a pay flag and an
 * order id.
 */
package com.pelmevex.app107059.entity.gift;

/**
 * 送礼物接口的返回：is_pay为1表示已扣款，否则按order_id去支付
 */
public class GiftSendApiEntity {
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
         * is_pay is an int that reads 0 when never set, so such an object counts as not paid and
         * leads to the order_id path.
         */
        private int is_pay;
        /**
         * order_id stays null until set.
         */
        private String order_id;

        public int getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(int is_pay) {
            this.is_pay = is_pay;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
