/*
 * Holds account recharge settings: an order ID, min and max amounts and is_open, where 0 means
 * recharge is closed, per its comment.
 */
package com.pelmevex.app107059.entity.wallet;

public class NewAccountRechargeInfoEntity {

    /**
     * order_id : 35
     * min : 10.00
     * max : 58100.00
     */

    public int order_id;
    /**
     * Min and max are decimal strings such as "10.00"; parse them before comparing, since as
     * strings "9.00" sorts after "10.00".
     */
    public String min;
    public String max;
    //用户账户充值，0表示关闭充值
    public int is_open;

    public int getIs_open() {
        return is_open;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
