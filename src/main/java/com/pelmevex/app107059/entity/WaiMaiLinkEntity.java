/*
 * Holds an h5 string and a WechatBean with appid, qrcode, gid, page and mini_direct strings.
 */
package com.pelmevex.app107059.entity;

public class WaiMaiLinkEntity {
    public String h5;
    public WechatBean wechat;
    public static class WechatBean {

        public String appid;
        public String qrcode;
        public String gid;
        public String page;
        public String mini_direct;
    }
}
