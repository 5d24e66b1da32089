package com.pelmevex.app107059.activity.My.wallet;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * 钱包页打开的页面(简单形式)：显示传入的参数
 */
public class MyWalletPurchaseActivity extends PlainScreenActivity {
}
