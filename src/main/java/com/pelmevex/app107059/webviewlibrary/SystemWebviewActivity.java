package com.pelmevex.app107059.webviewlibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app107059.R;

/**
 * The in-app web page on the system WebView: loads the "url" extra and shows the "title" extra
 * (or the page's own title). Opened from a link as the task root ("isGoToMain"), Back leads on to
 * the app's start screen.
 */
public class SystemWebviewActivity extends AppCompatActivity {
    protected WebView webView;
    private boolean isGoToMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_webview);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        final String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The title extra wins; the page's title is used only when none was passed.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
                    setTitle(pageTitle);
                }
            }
        });
        // jump never sets this extra, so it is false when the page is opened through jump.
        isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Opens url under the title (empty: the page's own). The other page options of the full web
     * screen (share, scheme, tab...) have no use on this plain page.
     */
    public static void jump(Context context, String url, String title, boolean option1, boolean option2,
                            boolean option3, int option4, boolean option5, String option6) {
        // Only url and title are passed; the option arguments are not read.
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /** The page shown now. */
    public String getUrl() {
        return webView.getUrl();
    }

    @Override
    public void onBackPressed() {
        // Back walks the page's history first; the page is left only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if (isGoToMain) {
            // The launch intent opens the app's start screen. It is null when there is no launcher
            // activity, and then the page just finishes.
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (intent != null) {
                startActivity(intent);
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity goes, to free its resources.
        webView.destroy();
        super.onDestroy();
    }
}
