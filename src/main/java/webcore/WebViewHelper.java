package webcore;

import bridge.JsBridge;
import webview.IWebview;

/**
 * 帖子网页的帮手：持有页面的WebView，把点赞状态与点赞请求交给页面的JS
 */
public class WebViewHelper {
    private final IWebview webview;
    private int isPing;

    public WebViewHelper(IWebview webview) {
        this.webview = webview;
    }

    public IWebview getWebview() {
        return webview;
    }

    /** The post's like state from the detail (1 liked). */
    public void setIsPing(int isPing) {
        // Only records the state; unlike updateLikeStatus, it tells the page nothing.
        this.isPing = isPing;
    }

    public int getIsPing() {
        return isPing;
    }

    /** Tells the page the like state again (after a failed or finished like request). */
    public void updateLikeStatus(int isPing) {
        this.isPing = isPing;
        // The typeof guard makes a page without client_like_status ignore the call instead of
        // raising a JS error.
        JsBridge.evaluateJs(webview, "if(typeof(client_like_status) != \"undefined\"){client_like_status(" + isPing + ");}");
    }

    /** Asks the page to like (2) or unlike (3) the post; the page answers through the bridge. */
    public void requestLike(int type) {
        // Same guard, for client_like.
        JsBridge.evaluateJs(webview, "if(typeof(client_like) != \"undefined\"){client_like(" + type + ");}");
    }
}
