/*
 * Runs JavaScript in an IWebview, which holds either a platform WebView or an X5 web view, and
 * builds calls to a page's named function. evaluateJsWithCallback picks the engine. evaluateJs,
 * evaluate and callJs pass no result callbacks. callback, invokeCallback and callbackData wrap the
 * call in a typeof guard, so a page without that function does nothing.
 */
package bridge;

import android.webkit.ValueCallback;

import com.alibaba.fastjson.JSON;

import webview.IWebview;

/**
 * 在网页(系统内核或X5)里执行js，或回调网页的函数 name(status, "data")
 */
public class JsBridge {

    public static void evaluateJsWithCallback(IWebview webview, String js, ValueCallback<String> callback,
                                              com.tencent.smtt.sdk.ValueCallback<String> x5Callback) {
        // Nothing runs without a view or a script.
        if (webview == null || js == null) {
            return;
        }
        // The platform WebView wins when both are present. Its result goes to callback, while
        // x5Callback serves the X5 view, so each call uses one of them.
        if (webview.getWebView() != null) {
            webview.getWebView().evaluateJavascript(js, callback);
        } else if (webview.getX5WebView() != null) {
            webview.getX5WebView().evaluateJavascript(js, x5Callback);
        }
    }

    public static void evaluateJs(IWebview webview, String js) {
        evaluateJsWithCallback(webview, js, null, null);
    }

    public static void evaluate(IWebview webview, String js) {
        evaluateJs(webview, js);
    }

    public static void callJs(IWebview webview, String js) {
        evaluateJs(webview, js);
    }

    /** status: 0 cancelled, 1 success, 2 failed. */
    public static void callback(IWebview webview, int status, String data, String functionName) {
        if (functionName == null || functionName.isEmpty()) {
            return;
        }
        // JSON.toJSONString turns data into a quoted, escaped JS string. Status 1 with data ok
        // gives name(1,"ok"), and null data is sent as "".
        evaluateJs(webview, "if(typeof(" + functionName + ") != \"undefined\"){" + functionName + "(" + status + ","
                + JSON.toJSONString(data == null ? "" : data) + ");}");
    }

    public static void invokeCallback(IWebview webview, int status, String data, String functionName) {
        callback(webview, status, data, functionName);
    }

    /** Hands the data alone to the page's function: name("data"). */
    public static void callbackData(IWebview webview, String data, String functionName) {
        if (functionName == null || functionName.isEmpty()) {
            return;
        }
        evaluateJs(webview, "if(typeof(" + functionName + ") != \"undefined\"){" + functionName + "("
                + JSON.toJSONString(data == null ? "" : data) + ");}");
    }
}
