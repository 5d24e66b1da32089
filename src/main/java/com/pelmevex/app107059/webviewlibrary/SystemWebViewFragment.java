package com.pelmevex.app107059.webviewlibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/**
 * A web page inside a screen (a shop page, or a web tab of a personal page).
 */
public class SystemWebViewFragment extends BaseHomeFragment implements ScrollableHelper.ScrollableContainer {

    private WebView webView;

    public static SystemWebViewFragment newInstance(String url, String title, boolean showTitle) {
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("show_title", showTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /** A page of the main screen's navigation; showBack gives it a way back. */
    public static SystemWebViewFragment newInstance(String url, String title, boolean showTitle, boolean showBack) {
        // requireArguments works because newInstance has already set the bundle; this key goes
        // into that same bundle.
        SystemWebViewFragment fragment = newInstance(url, title, showTitle);
        fragment.requireArguments().putBoolean("show_back", showBack);
        return fragment;
    }

    /** A column's page; tabId is the column's tab. */
    public static SystemWebViewFragment newInstance(String url, String title, int tabId, boolean showTitle, boolean showBack) {
        SystemWebViewFragment fragment = newInstance(url, title, showTitle, showBack);
        fragment.requireArguments().putInt("tab_id", tabId);
        return fragment;
    }

    /** A game page (a column's cloud game). */
    public void setGameMode(boolean gameMode) {
        // Throws IllegalStateException if the fragment was not made through newInstance, since
        // requireArguments needs a bundle.
        requireArguments().putBoolean("game_mode", gameMode);
    }

    /** The same page as a tab; isTab marks it so. */
    public static SystemWebViewFragment newTabInstance(String url, String title, boolean showTitle, boolean isTab) {
        SystemWebViewFragment fragment = newInstance(url, title, showTitle);
        fragment.requireArguments().putBoolean("is_tab", isTab);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // No layout resource: onCreateView is overridden and builds the WebView in code.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new WebView on every onCreateView, so the page loads again whenever the view is
        // recreated.
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = requireArguments().getString("url");
        // A null url leaves the view blank.
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public View getScrollableView() {
        // Tells the enclosing scroll layout which view scrolls.
        return webView;
    }
}
