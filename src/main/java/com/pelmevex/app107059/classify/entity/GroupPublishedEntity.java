/*
 * Wraps an int ret, a text string and a DataBean that holds an int next plus one GroupInfoEntity,
 * with accessors that only read or assign.
 */
package com.pelmevex.app107059.classify.entity;

public class GroupPublishedEntity {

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
         * next defaults to 0 if never set, and group stays null until assigned, so readers should
         * check it before use.
         */
        public int next;
        public GroupInfoEntity group;

        public GroupInfoEntity getGroup() {
            return group;
        }

        public int getNext() {
            return next;
        }

        public void setGroup(GroupInfoEntity group) {
            this.group = group;
        }

        public void setNext(int next) {
            this.next = next;
        }

    }
}
