/*
 * Carries a single callbackParam string with a plain getter and setter; it is null until set.
 */
package com.pelmevex.app107059.entity.forum;

public class CustomReplyEntity {

    public String callbackParam;

    public String getCallbackParam() {
        return callbackParam;
    }

    public void setCallbackParam(String callbackParam) {
        this.callbackParam = callbackParam;
    }

}
