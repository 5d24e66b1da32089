/*
 * Works out which page to open and with which options, then forwards them to a system or X5
 * webview activity and closes itself. init reads url, title and flags from the intent, or from a
 * VIEW link of the form <app_name_pinyin>://webview/?url=X. A url that itself starts with the
 * app's scheme is re-dispatched as a VIEW intent instead. Forwarding waits for AppConfig's
 * base-setting callback: only a successful callback unregisters this listener and calls
 * clearCurrentActivity, which builds the new intent.
 */
package com.pelmevex.app107059.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseActivity;
import config.AppConfig;
import com.pelmevex.app107059.util.StringUtils;
import com.pelmevex.app107059.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app107059.webviewlibrary.X5WebviewActivity;

public class WebviewActivity extends BaseActivity implements AppConfig.BaseSettingListener {
    private String url = null;
    private String title;
    private boolean isGoToMain = false;
    private boolean findPassword = false;// 判断是不是找回密码
    private boolean fromMianzeNotice = false;// 判断是不是免责声明
    private String fromType;

    private String newFunctionName;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);

        if ("android.intent.action.VIEW".equals(getIntent().getAction())) {// 判断启动者是ｉｎｔｅｎｔ或者是浏览器手机QQ等以链接的形式跳转
            try {
                Uri uri = getIntent().getData();// 判断是Ｓｃｈｅｍｅ跳转还是ｕｒｌ跳转
                if (uri == null) {
                    // A VIEW launch without data falls back to the same url and title extras as a
                    // direct launch.
                    url = getIntent().getStringExtra("url") + "";
                    title = getIntent().getStringExtra("title") + "";
                } else { // 匹配ｕｒｌ跳转
                    if (uri.toString().contains(getResources().getString(R.string.app_name_pinyin) + "://webview/?url=")) {// 跳转到应用的内部webview
                        // Stripping the prefix leaves the embedded target, so
                        // <app_name_pinyin>://webview/?url=X yields X. Any other link leaves url
                        // null, and nothing is forwarded.
                        url = uri.toString().replace(getResources().getString(R.string.app_name_pinyin) + "://webview/?url=", "") + "";
                    } else {
                        url = null;
                    }
                    // 如果要从外部进入内部不是webview而是其他类型的activity的时候就要写在这里
                    if (isTaskRoot()) {// 判读当前Activity是否为栈底
                        isGoToMain = true;
                    } else {
                        isGoToMain = false;
                    }
                }
            } catch (Exception e) {
                // Any failure while reading the link empties url, so no forwarding listener is
                // registered.
                url = "";
                e.printStackTrace();
            }
        } else {// 遵循组件化原则，直接启动ＷｅｂＶｉｅｗ的方式
            isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
            url = getIntent().getStringExtra("url") + "";
            title = getIntent().getStringExtra("title") + "";
        }
        if (!StringUtils.isEmpty(url)) {// 如果url不为空检查是否是我们给出的app://类型，如果是直接以外部链接跳转，否则继续执行下面的代码
            // A url in the app's own scheme is handed back to the system as a VIEW intent. init
            // returns whether or not an activity resolves, skipping the extras and listener setup
            // below.
            if (url.startsWith(getString(R.string.app_name_pinyin))) {
                Uri webviewUri = Uri.parse(url);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, webviewUri);
                if (browserIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(browserIntent);
                    finish();
                }
                return;
            }
        }
        findPassword = getIntent().getBooleanExtra("type_find_password", false);
        fromMianzeNotice = getIntent().getBooleanExtra("webview_from_mianze_notice", false);

        fromType = getIntent().getStringExtra("FROM_TYPE");

        newFunctionName = getIntent().getStringExtra("newFunctionName");
        if (!StringUtils.isEmpty(url)) {
            // Registration happens only for a non-empty url. The forward itself runs from
            // onBaseSettingSucceed.
            AppConfig.getInstance().setBaseSettingListener(this);
        }
    }

    private void clearCurrentActivity() {
        // The bundle carries every value gathered in init under the same keys it was read from, so
        // the target activity can read them back as extras.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("isGoToMain", isGoToMain);
        bundle.putBoolean("type_find_password", findPassword);
        bundle.putBoolean("webview_from_mianze_notice", fromMianzeNotice);
        bundle.putString("FROM_TYPE", fromType);
        bundle.putString("newFunctionName", newFunctionName);
        Intent intent;
        // Webview type 1 selects X5WebviewActivity, and any other value uses
        // SystemWebviewActivity.
        if (AppConfig.getInstance().getWebviewType() == 1) {
            intent = new Intent(context, X5WebviewActivity.class);
        } else {
            intent = new Intent(context, SystemWebviewActivity.class);
        }
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        finish();
    }


    @Override
    public void onBaseSettingSucceed(boolean isSuccess) {
        // A false result leaves this registered as the listener and does nothing else.
        if (isSuccess) {
            AppConfig.getInstance().setBaseSettingListener((AppConfig.BaseSettingListener) null);
            clearCurrentActivity();
        }
    }

    @Override
    protected void initLayout() {
        
    }
}
