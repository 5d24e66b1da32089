package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/**
 * The reply to a "say hi".
 */
public class PaiChatEntity implements Serializable {

    /** The greeting to send to the user (im_uid) and the alert to show the sender. */
    public static class PaiChatData implements Serializable {
        private String message;
        /**
         * Who the greeting is for, by IM id.
         */
        private String im_uid;
        /**
         * Shown to the sender, apart from the message that is sent.
         */
        private String say_hi_alert;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getIm_uid() {
            return im_uid;
        }

        public void setIm_uid(String im_uid) {
            this.im_uid = im_uid;
        }

        public String getSay_hi_alert() {
            return say_hi_alert;
        }

        public void setSay_hi_alert(String say_hi_alert) {
            this.say_hi_alert = say_hi_alert;
        }
    }
}
