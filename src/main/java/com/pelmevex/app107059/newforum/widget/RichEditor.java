/*
 * Runs the editor in a WebView with JavaScript turned on. loadEditUrl picks the built-in page or a
 * remote one, and the setter and insert methods send RE.* calls into that page as script. The page
 * reports each change through the Bridge object, whose callback moves to the main thread, caches
 * the HTML and feeds the text listener. The first finished page load marks the editor ready and
 * tells the load listener, and scroll offsets go to the scroll callback.
 */
package com.pelmevex.app107059.newforum.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.wangjing.utilslibrary.StringUtil;

/**
 * The post body editor: a web page with an editable area. It loads the board's edit page, or
 * the built-in one when the board has none, and reports each change of its HTML and plain text.
 */
public class RichEditor extends WebView {

    public interface AfterInitialLoadListener {
        void onAfterInitialLoad(boolean isReady);
    }

    public interface OnScrollChangeCallBack {
        void onScroll(int t);
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);

        void onTextChangeWithoutHtml(String textWithoutHtml);

        void onTextNumber(int number);
    }

    /** The built-in edit page; RE.* are the calls the app makes into it. */
    private static final String EDITOR_HTML = "<html><head><meta name='viewport' content='width=device-width'></head>"
            + "<body style='margin:0'><div id='editor' contenteditable='true' style='min-height:300px;padding:12px'></div><script>"
            + "var e=document.getElementById('editor');var RE={"
            + "changed:function(){Bridge.onChange(e.innerHTML,e.innerText);},"
            + "setHtml:function(h){e.innerHTML=h;RE.changed();},"
            + "insertHtml:function(h){e.focus();document.execCommand('insertHTML',false,h);RE.changed();},"
            + "insertAllImages:function(a){a.forEach(function(f){RE.insertHtml('<img src=\"'+f.host+f.name+'\" width=\"100%\"><br>');});},"
            + "insertVideo:function(f){RE.insertHtml('<img class=\"video\" src=\"'+f.host+f.poster+'\" data-name=\"'+f.name+'\" width=\"100%\"><br>');},"
            + "exec:function(c,v){document.execCommand(c,false,v);RE.changed();}};"
            + "e.addEventListener('input',RE.changed);</script></body></html>";

    /**
     * Bridge calls arrive on a thread the WebView owns, so their work is posted to the main thread
     * before it touches fields or listeners.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AfterInitialLoadListener loadListener;
    private OnScrollChangeCallBack scrollChangeCallBack;
    private OnTextChangeListener textChangeListener;
    /**
     * Set by the first finished page load and never cleared, so later loads do not call the load
     * listener again.
     */
    private boolean isReady;
    /**
     * Last known HTML: set at once by setHtml and overwritten by each report from the page, so
     * getText can lag behind an edit the page has not reported yet.
     */
    private String html = "";

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "Bridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!isReady) {
                    isReady = true;
                    if (loadListener != null) {
                        loadListener.onAfterInitialLoad(true);
                    }
                }
            }
        });
    }

    public void setOnInitialLoadListener(AfterInitialLoadListener listener) {
        loadListener = listener;
    }

    public void setScrollChangeCallBack(OnScrollChangeCallBack callBack) {
        scrollChangeCallBack = callBack;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void loadEditUrl(String url) {
        if (StringUtil.isEmpty(url)) {
            // An empty url gives the built-in page, and the asset base URL lets its relative
            // references resolve from the app's assets. A page loaded by url must define the same
            // RE calls for the methods below to have any effect.
            loadDataWithBaseURL("file:///android_asset/", EDITOR_HTML, "text/html", "utf-8", null);
        } else {
            loadUrl(url);
        }
    }

    public void setHtml(String contents) {
        // A null body becomes an empty one. toJSONString turns the text into a quoted, escaped
        // script string, so a value such as a"b reaches the page as one argument.
        html = contents == null ? "" : contents;
        exec("RE.setHtml(" + JSON.toJSONString(html) + ")");
    }

    /** The HTML as last reported by the page. */
    public String getText() {
        return html;
    }

    /** images: a JSON array of {name, host, w, h}. */
    public void insertAllImages(String images) {
        // The argument is spliced into the script as given, so it must already be JSON text.
        exec("RE.insertAllImages(" + images + ")");
    }

    /** video: a JSON object {name, host, poster, w, h}. */
    public void insertVideo(String video) {
        exec("RE.insertVideo(" + video + ")");
    }

    public void insertText(String text) {
        exec("RE.insertHtml(" + JSON.toJSONString(text) + ")");
    }

    /** A document.execCommand style command: bold, italic, insertOrderedList, formatBlock (value h1)... */
    public void execCommand(String command, String value) {
        exec("RE.exec(" + JSON.toJSONString(command) + "," + JSON.toJSONString(value) + ")");
    }

    private void exec(String script) {
        // Runs the script with no result callback; WebView expects this call on its UI thread.
        evaluateJavascript(script, null);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeCallBack != null) {
            // Only the vertical offset t is passed on.
            scrollChangeCallBack.onScroll(t);
        }
    }

    private class Bridge {
        @JavascriptInterface
        public void onChange(final String newHtml, final String text) {
            handler.post(() -> {
                html = newHtml;
                if (textChangeListener != null) {
                    textChangeListener.onTextChange(newHtml);
                    textChangeListener.onTextChangeWithoutHtml(text);
                    // Counts the plain text without leading and trailing white space: for example,
                    // " hi " counts 2.
                    textChangeListener.onTextNumber(text.trim().length());
                }
            });
        }
    }
}
