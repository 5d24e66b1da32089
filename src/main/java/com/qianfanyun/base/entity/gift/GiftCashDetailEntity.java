/*
 * Models a points or balance detail response: DataEntity carries the total and one page of
 * records, all kept as the strings sent, with no parsing or summing here.
 */
package com.qianfanyun.base.entity.gift;

import java.util.List;

/**
 * 积分/余额收支详情：总额和一页收支记录
 */
public class GiftCashDetailEntity {

    /**
     * total is a string, so any arithmetic on it must parse it first.
     */
    public static class DataEntity {
        private String total;
        /**
         * list has no default and stays null until it is set, so callers should check it before
         * they iterate.
         */
        private List<CashDetailData> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<CashDetailData> getList() {
            return list;
        }

        public void setList(List<CashDetailData> list) {
            this.list = list;
        }

        /** 一条收支：说明、时间、金额(带正负号) */
        public static class CashDetailData {
            private String title;
            private String time;
            /**
             * num already carries its own sign, so display code should not add another.
             */
            private String num;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
