/*
 * Wraps a system WebView permission request behind grant, deny and getResources, so that
 * WebViewUtils handles both web cores in the same way.
 */
package com.pelmevex.app107059.webviewlibrary;

import android.webkit.PermissionRequest;

/**
 * 网页的权限请求(摄像头、麦克风等)，系统WebView的一份
 */
public class WebPermissionRequest {
    private final PermissionRequest request;

    public WebPermissionRequest(PermissionRequest request) {
        this.request = request;
    }

    /**
     * Lets X5PermissionRequest, which overrides all three methods, subclass this without a system
     * request.
     */
    protected WebPermissionRequest() {
        this.request = null;
    }

    public String[] getResources() {
        return request.getResources();
    }

    public void grant(String[] resources) {
        request.grant(resources);
    }

    public void deny() {
        request.deny();
    }
}
