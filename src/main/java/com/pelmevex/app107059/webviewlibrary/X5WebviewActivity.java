package com.pelmevex.app107059.webviewlibrary;

/** The web page for the X5 engine setting; X5 is not to be had here, so it runs on the system WebView. */
public class X5WebviewActivity extends SystemWebviewActivity {
}
