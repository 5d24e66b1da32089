/*
 * Records a third-party login. The constructor takes all five strings in a fixed order, and only
 * getters follow, so the values never change afterwards.
 */
package com.qianfanyun.base.entity.event.webview.oldwebview;

/**
 * A third-party login authorized in a web page: the platform ids for the login page ("from_login").
 */
public class Webview_ThirdWebLoginEvent {
    private String fromType;
    private String thirdLoginPlatType;
    private String thirdLoginOpenId;
    private String thirdLoginUnionId;
    private String username;

    /**
     * All arguments are positional Strings, so swapping openId and unionId still compiles. Keep
     * the order fromType, platform type, openId, unionId, username.
     */
    public Webview_ThirdWebLoginEvent(String fromType, String thirdLoginPlatType, String thirdLoginOpenId, String thirdLoginUnionId, String username) {
        this.fromType = fromType;
        this.thirdLoginPlatType = thirdLoginPlatType;
        this.thirdLoginOpenId = thirdLoginOpenId;
        this.thirdLoginUnionId = thirdLoginUnionId;
        this.username = username;
    }

    public String getFromType() {
        return fromType;
    }

    public String getThirdLoginPlatType() {
        return thirdLoginPlatType;
    }

    public String getThirdLoginOpenId() {
        return thirdLoginOpenId;
    }

    public String getThirdLoginUnionId() {
        return thirdLoginUnionId;
    }

    public String getUsername() {
        return username;
    }
}
