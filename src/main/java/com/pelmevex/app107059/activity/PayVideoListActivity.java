/*
 * A screen that adds nothing to its base class except a static helper that starts it from any
 * Context with an intent that carries no extras.
 */
package com.pelmevex.app107059.activity;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * 路由可打开的页面(简单形式)：显示传入的参数
 */
public class PayVideoListActivity extends PlainScreenActivity {
    public static void naveToActivity(Context context) {
        context.startActivity(new Intent(context, PayVideoListActivity.class));
    }
}
