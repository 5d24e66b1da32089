package com.pelmevex.app107059.webviewlibrary;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * SystemWebviewActivity
 */
public class SystemWebviewActivity extends PlainScreenActivity {
}
