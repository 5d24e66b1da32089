/*
 * Adapts an X5 permission request to the WebPermissionRequest type, so WebViewUtils handles it the
 * same way as a system one.
 */
package com.pelmevex.app107059.webviewlibrary;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

/**
 * 网页的权限请求，X5内核的一份
 */
public class X5PermissionRequest extends WebPermissionRequest {
    private final PermissionRequest request;

    /**
     * The protected base constructor leaves the base request null, so every method is overridden
     * to use this field.
     */
    public X5PermissionRequest(PermissionRequest request) {
        this.request = request;
    }

    @Override
    public String[] getResources() {
        return request.getResources();
    }

    @Override
    public void grant(String[] resources) {
        request.grant(resources);
    }

    @Override
    public void deny() {
        request.deny();
    }
}
