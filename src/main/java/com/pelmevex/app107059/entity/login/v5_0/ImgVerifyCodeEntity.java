package com.pelmevex.app107059.entity.login.v5_0;

import java.io.Serializable;

/**
 * The server's image-code state: its session key, whether an image code is asked (open 1) and
 * the picture as a base64 data URI.
 */
public class ImgVerifyCodeEntity implements Serializable {
    private String sessKey;
    private int open;
    /**
     * A data URI: decode the base64 part after the comma before it can be shown as an image.
     */
    private String captcha;

    public String getSessKey() {
        return sessKey;
    }

    public void setSessKey(String sessKey) {
        this.sessKey = sessKey;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
