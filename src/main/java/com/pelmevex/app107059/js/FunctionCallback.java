/*
 * Runs JavaScript in an X5 web view, or builds a guarded call to a named page function.
 */
package com.pelmevex.app107059.js;

import com.alibaba.fastjson.JSON;
import com.tencent.smtt.sdk.WebView;

/**
 * 调用网页里的js：直接执行一段js，或回调网页的函数 name(status, "data")
 */
public class FunctionCallback {

    public static void loadJavaScript(WebView webView, String js) {
        if (webView != null && js != null && !js.isEmpty()) {
            webView.evaluateJavascript(js, null);
        }
    }

    /** status: 0 cancelled, 1 success, 2 failed. */
    public static void callBack(WebView webView, int status, String data, String functionName) {
        loadJavaScript(webView, callbackJs(status, data, functionName));
    }

    static String callbackJs(int status, String data, String functionName) {
        // An empty script makes loadJavaScript skip evaluation.
        if (functionName == null || functionName.isEmpty()) {
            return "";
        }
        // fastjson writes data as a quoted, escaped JS string; status 1, data ab, name cb gives
        // if(typeof(cb) != "undefined"){cb(1,"ab");}, and null data is sent as an empty string.
        return "if(typeof(" + functionName + ") != \"undefined\"){" + functionName + "(" + status + "," + JSON.toJSONString(data == null ? "" : data) + ");}";
    }
}
