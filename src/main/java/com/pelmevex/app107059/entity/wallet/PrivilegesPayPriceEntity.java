/*
 * Holds a VIP price response made of a status code ret, a message text and a nested PriceData with
 * the offer details. PriceData keeps each price as a float, the validity time as a nullable Long
 * and the caller's join status as an int code. The per-month figures are separate fields that are
 * only stored here, never computed from the full prices. Both classes override toString for
 * logging, and the outer one embeds the inner one's output.
 */
package com.pelmevex.app107059.entity.wallet;

public class PrivilegesPayPriceEntity {

    /**
     * ret : 200
     * text : ok
     * data : {"is_meet_vip":0,"vip_validity_time":0,"vip_year_price":"365.00","vip_quarter_price":"100.00","vip_mouth_price":"0.00"}
     */

    public int ret;
    public String text;
    /**
     * The data field stays null until it is set, and toString then prints "null" for it.
     */
    public PriceData data;

    @Override
    public String toString() {
        // Builds one line, with text in single quotes and data rendered through
        // PriceData.toString.
        return "PrivilegesPayPriceEntity{" +
                "ret=" + ret +
                ", text='" + text + '\'' +
                ", data=" + data +
                '}';
    }

    public PriceData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(PriceData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Prices are floats, so a value like 365.00 is held as 365.0, and sums of cents may not be
     * exact. A monthly rate such as year price divided by 12 is not derived here; it must come in
     * through vip_year_price_per_month.
     */
    public static class PriceData {
        public int is_meet_vip;
        /**
         * The validity time is a boxed Long, so it can be null. Assigning the getter's result to a
         * primitive long when it is null throws NullPointerException.
         */
        public Long vip_validity_time;
        public float vip_year_price;
        public float vip_quarter_price;
        public float vip_month_price;
        public float vip_quarter_price_per_month;
        public float vip_year_price_per_month;
        /**
         * Only the three status codes listed in the trailing comment are documented: 0, 1 and 2.
         */
        public int join_status_me;//0:可以开通 1:已开通 2:可续费

        public int getIs_meet_vip() {
            return is_meet_vip;
        }

        public int getJoin_status_me() {
            return join_status_me;
        }

        public float getVip_month_price() {
            return vip_month_price;
        }

        public float getVip_quarter_price() {
            return vip_quarter_price;
        }

        public float getVip_quarter_price_per_month() {
            return vip_quarter_price_per_month;
        }

        public Long getVip_validity_time() {
            return vip_validity_time;
        }

        public float getVip_year_price() {
            return vip_year_price;
        }

        public float getVip_year_price_per_month() {
            return vip_year_price_per_month;
        }

        public void setIs_meet_vip(int is_meet_vip) {
            this.is_meet_vip = is_meet_vip;
        }

        public void setJoin_status_me(int join_status_me) {
            this.join_status_me = join_status_me;
        }

        public void setVip_month_price(float vip_month_price) {
            this.vip_month_price = vip_month_price;
        }

        public void setVip_quarter_price(float vip_quarter_price) {
            this.vip_quarter_price = vip_quarter_price;
        }

        public void setVip_quarter_price_per_month(float vip_quarter_price_per_month) {
            this.vip_quarter_price_per_month = vip_quarter_price_per_month;
        }

        public void setVip_validity_time(Long vip_validity_time) {
            this.vip_validity_time = vip_validity_time;
        }

        public void setVip_year_price(float vip_year_price) {
            this.vip_year_price = vip_year_price;
        }

        public void setVip_year_price_per_month(float vip_year_price_per_month) {
            this.vip_year_price_per_month = vip_year_price_per_month;
        }

        @Override
        public String toString() {
            // Prints five fields, leaving out both per-month prices and join_status_me. Numbers
            // are wrapped in single quotes, and the month price is labelled vip_mouth_price, as in
            // the sample.
            return "PriceData{" +
                    "is_meet_vip=" + is_meet_vip +
                    ", vip_validity_time='" + vip_validity_time + '\'' +
                    ", vip_year_price='" + vip_year_price + '\'' +
                    ", vip_quarter_price='" + vip_quarter_price + '\'' +
                    ", vip_mouth_price='" + vip_month_price + '\'' +
                    '}';
        }
    }
}
