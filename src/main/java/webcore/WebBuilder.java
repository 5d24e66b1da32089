/*
 * Collects the settings for a web page view through chained setters, each of which returns the
 * builder. It hands them over through package-private fields and public getters. Callbacks come in
 * two sets, one for the system WebView and one for the X5 view, and either or both may be set.
 * Anything not set stays null, false or zero.
 */
package webcore;

import java.util.LinkedHashMap;
import java.util.Map;

import systemweb.WebChromeListener;
import systemweb.WebFileChooserCallback;
import systemweb.WebResourceListener;
import systemweb.WebUrlCallback;
import x5web.X5ChromeClient;
import x5web.X5FileChooserCallback;
import x5web.X5ResourceCallback;
import x5web.X5UrlCallback;

/**
 * What a page view is set up with (IWebview.setWebviewBuilderWithBuild): user agent, event tag,
 * JS interfaces and the callbacks of either engine.
 */
public class WebBuilder {
    /**
     * These fields are package-private. deviceKey, source, permissionFlag, refreshOnResume,
     * relayoutBottom and syncCookie have no getter, so only code in package webcore can read them.
     */
    String deviceKey;
    String userAgent;
    String source;
    String eventTag;
    int permissionFlag;
    boolean refreshOnResume;
    boolean relayoutBottom;
    boolean syncCookie;
    /**
     * A LinkedHashMap keeps the JS interfaces in the order they were added. Adding a second object
     * under the same name replaces the first and keeps the original position.
     */
    final Map<String, Object> jsInterfaces = new LinkedHashMap<>();
    /**
     * Callbacks for the system engine (fileChooser to resourceListener) and for X5 (x5FileChooser
     * to x5ResourceCallback). Each stays null until its setter is called.
     */
    ScrollListener scrollListener;
    WebFileChooserCallback fileChooser;
    WebUrlCallback urlCallback;
    WebChromeListener chromeClient;
    WebResourceListener resourceListener;
    X5FileChooserCallback x5FileChooser;
    X5UrlCallback x5UrlCallback;
    X5ChromeClient x5ChromeClient;
    X5ResourceCallback x5ResourceCallback;

    public WebBuilder setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
        return this;
    }

    public WebBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public WebBuilder setSource(String source) {
        this.source = source;
        return this;
    }

    public WebBuilder setEventTag(String eventTag) {
        this.eventTag = eventTag;
        return this;
    }

    public WebBuilder setPermissionFlag(int permissionFlag) {
        this.permissionFlag = permissionFlag;
        return this;
    }

    public WebBuilder setRefreshOnResume(boolean refreshOnResume) {
        this.refreshOnResume = refreshOnResume;
        return this;
    }

    public WebBuilder setRelayoutBottom(boolean relayoutBottom) {
        this.relayoutBottom = relayoutBottom;
        return this;
    }

    public WebBuilder setSyncCookie(boolean syncCookie) {
        this.syncCookie = syncCookie;
        return this;
    }

    /**
     * The arguments come object first, then name; the name becomes the map key.
     */
    public WebBuilder addJavascriptInterface(Object object, String name) {
        jsInterfaces.put(name, object);
        return this;
    }

    public WebBuilder setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        return this;
    }

    public WebBuilder setFileChooser(WebFileChooserCallback fileChooser) {
        this.fileChooser = fileChooser;
        return this;
    }

    public WebBuilder setUrlCallback(WebUrlCallback urlCallback) {
        this.urlCallback = urlCallback;
        return this;
    }

    public WebBuilder setChromeClient(WebChromeListener chromeClient) {
        this.chromeClient = chromeClient;
        return this;
    }

    public WebBuilder setResourceListener(WebResourceListener resourceListener) {
        this.resourceListener = resourceListener;
        return this;
    }

    public WebBuilder setX5FileChooser(X5FileChooserCallback x5FileChooser) {
        this.x5FileChooser = x5FileChooser;
        return this;
    }

    public WebBuilder setX5UrlCallback(X5UrlCallback x5UrlCallback) {
        this.x5UrlCallback = x5UrlCallback;
        return this;
    }

    public WebBuilder setX5ChromeClient(X5ChromeClient x5ChromeClient) {
        this.x5ChromeClient = x5ChromeClient;
        return this;
    }

    public WebBuilder setX5ResourceCallback(X5ResourceCallback x5ResourceCallback) {
        this.x5ResourceCallback = x5ResourceCallback;
        return this;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getEventTag() {
        return eventTag;
    }

    /**
     * Returns the builder's own map rather than a copy, so changes made through it change the
     * builder.
     */
    public Map<String, Object> getJavascriptInterfaces() {
        return jsInterfaces;
    }

    public ScrollListener getScrollListener() {
        return scrollListener;
    }

    public WebFileChooserCallback getFileChooser() {
        return fileChooser;
    }

    public WebUrlCallback getUrlCallback() {
        return urlCallback;
    }

    public WebChromeListener getChromeClient() {
        return chromeClient;
    }

    public WebResourceListener getResourceListener() {
        return resourceListener;
    }

    public X5FileChooserCallback getX5FileChooser() {
        return x5FileChooser;
    }

    public X5UrlCallback getX5UrlCallback() {
        return x5UrlCallback;
    }

    public X5ChromeClient getX5ChromeClient() {
        return x5ChromeClient;
    }

    public X5ResourceCallback getX5ResourceCallback() {
        return x5ResourceCallback;
    }
}
