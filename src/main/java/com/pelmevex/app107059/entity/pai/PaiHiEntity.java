package com.pelmevex.app107059.entity.pai;

import java.io.Serializable;

/**
 * The greetings a user can send.
 */
public class PaiHiEntity implements Serializable {

    /** One greeting: its id and text. */
    public static class PaiHiData implements Serializable {
        /**
         * The greeting's id is kept apart from its text; it reads 0 until set.
         */
        private int id;
        private String text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
