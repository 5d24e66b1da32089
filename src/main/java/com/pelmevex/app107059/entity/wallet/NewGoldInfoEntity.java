/*
 * Holds gold-coin purchase settings: a string price, an is_open flag, the coin name and an int
 * maximum purchase count, with plain getters and setters.
 */
package com.pelmevex.app107059.entity.wallet;

public class NewGoldInfoEntity {

    /**
     * Price is text, so parse it before multiplying by a quantity up to max.
     */
    public String price;
    /**
     * is_open : 1
     */
    public int is_open;
    /**
     * 金币名称
     */
    public String gold_name;
    /**
     * 最大购买数
     */
    public int max;

    public String getGold_name() {
        return gold_name;
    }

    public int getIs_open() {
        return is_open;
    }

    public int getMax() {
        return max;
    }

    public String getPrice() {
        return price;
    }

    public void setGold_name(String gold_name) {
        this.gold_name = gold_name;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
