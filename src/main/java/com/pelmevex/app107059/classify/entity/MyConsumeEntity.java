/*
 * Holds a result made of an int ret, a text string and a DataBean. The DataBean pairs an int
 * cursor with a list of FeedBean rows. Each row holds a title, a direct string, a time, a cost and
 * an int info id. Every accessor only reads or assigns its field, so nothing here fetches, orders
 * or validates the rows.
 */
package com.pelmevex.app107059.classify.entity;

import java.util.List;

/**
 * desc 我的消耗
 */

public class MyConsumeEntity {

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
         * cursor is a plain int stored as given; it defaults to 0, and nothing in this class
         * advances it.
         */
        public int cursor;
        /**
         * feed starts as null rather than an empty list, so callers must null-check it before
         * iterating.
         */
        public List<FeedBean> feed;

        public int getCursor() {
            return cursor;
        }

        public List<FeedBean> getFeed() {
            return feed;
        }

        public void setCursor(int cursor) {
            this.cursor = cursor;
        }

        public void setFeed(List<FeedBean> feed) {
            this.feed = feed;
        }

        public static class FeedBean {

            public String title;
            public String direct;
            /**
             * time and cost are kept as strings, so this class does no date parsing or number
             * formatting.
             */
            public String time;
            public String cost;
            /**
             * info_id is the only numeric field in a row, and it defaults to 0 when unset.
             */
            public int info_id;

            public String getCost() {
                return cost;
            }

            public String getDirect() {
                return direct;
            }

            public int getInfo_id() {
                return info_id;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }

            public void setInfo_id(int info_id) {
                this.info_id = info_id;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
