/*
 * Response with an int ret, a text message and a nested data object that holds a number and a txt
 * string.
 */
package com.pelmevex.app107059.entity;

public class NoticeEntity {

    private int ret;
    private String text;
    private NoticeEntityData data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        // Returns an empty string instead of null when text was never set, so callers can use the
        // result without a null check.
        return this.text == null ? "" : text;
    }

    public NoticeEntityData getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(NoticeEntityData data) {
        this.data = data;
    }

    public static class NoticeEntityData {

        private int number;
        private String txt;

        public int getNumber() {
            return number;
        }

        public String getTxt() {
            // Follows the same rule as getText on the outer class, turning null into an empty
            // string, but getData itself can still return null.
            return this.txt == null ? "" : txt;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }
}
