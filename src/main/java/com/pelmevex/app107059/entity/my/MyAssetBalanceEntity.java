/*
 * Binds the shared BaseEntity wrapper to a list of balance records, one page per reply; the
 * records are plain beans with no logic.
 */
package com.pelmevex.app107059.entity.my;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

/**
 * 资产余额明细：一页记录
 */
public class MyAssetBalanceEntity extends BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>> {

    /** One record; id 0 means it has no detail page. Amount is signed text, e.g. "-5.00". */
    public static class MyAssetBalanceData {
        /**
         * Test for 0 before linking to a detail page.
         */
        private int id;
        private String title;
        /**
         * Kept as text so the sign and decimals arrive exactly as sent; arithmetic needs explicit
         * parsing first.
         */
        private String amount;
        private String date;
        /**
         * balance, date and tips are text as well, and callers show or parse them.
         */
        private String balance;
        private String tips;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
