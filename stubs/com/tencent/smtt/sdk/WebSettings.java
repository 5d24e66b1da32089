// Stand-in for the Tencent X5 web SDK (web settings); hands each setting on to android.webkit.WebSettings.
package com.tencent.smtt.sdk;

public class WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;
    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;

    public enum LayoutAlgorithm { NORMAL, SINGLE_COLUMN, NARROW_COLUMNS }

    public enum PluginState { ON, ON_DEMAND, OFF }

    public enum RenderPriority { NORMAL, HIGH, LOW }

    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public String getUserAgentString() {
        return settings.getUserAgentString();
    }

    public void setUserAgentString(String ua) {
        settings.setUserAgentString(ua);
    }

    public void setMixedContentMode(int mode) {
        settings.setMixedContentMode(mode);
    }

    public void setJavaScriptEnabled(boolean on) {
        settings.setJavaScriptEnabled(on);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean on) {
        settings.setJavaScriptCanOpenWindowsAutomatically(on);
    }

    public void setAllowFileAccess(boolean on) {
        settings.setAllowFileAccess(on);
    }

    public void setAllowFileAccessFromFileURLs(boolean on) {
        settings.setAllowFileAccessFromFileURLs(on);
    }

    public void setAllowUniversalAccessFromFileURLs(boolean on) {
        settings.setAllowUniversalAccessFromFileURLs(on);
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public void setSupportZoom(boolean on) {
        settings.setSupportZoom(on);
    }

    public void setBuiltInZoomControls(boolean on) {
        settings.setBuiltInZoomControls(on);
    }

    public void setUseWideViewPort(boolean on) {
        settings.setUseWideViewPort(on);
    }

    public void setSupportMultipleWindows(boolean on) {
        settings.setSupportMultipleWindows(on);
    }

    public void setLoadWithOverviewMode(boolean on) {
        settings.setLoadWithOverviewMode(on);
    }

    public void setDatabaseEnabled(boolean on) {
        settings.setDatabaseEnabled(on);
    }

    public void setDomStorageEnabled(boolean on) {
        settings.setDomStorageEnabled(on);
    }

    public void setGeolocationEnabled(boolean on) {
        settings.setGeolocationEnabled(on);
    }

    public void setCacheMode(int mode) {
        settings.setCacheMode(mode);
    }

    // The app cache, plugins and render priority are gone from android.webkit: nothing to hand on.
    public void setAppCacheEnabled(boolean on) {
    }

    public void setAppCacheMaxSize(long size) {
    }

    public void setPluginState(PluginState state) {
    }

    public void setRenderPriority(RenderPriority priority) {
    }
}
