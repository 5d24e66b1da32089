/*
 * Public fields; bind is a boxed Integer, so it stays null when never set.
 */
package com.pelmevex.app107059.entity;

public class WaiMaiAuthorizationEntity {
    public Integer bind;
    public AuthUrlBean auth_url;
    public String elm_url;
    public static class AuthUrlBean {

        public String url;
        public String mobile_url;
    }
}
