package com.pelmevex.app107059.activity;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * 路由可打开的页面(简单形式)：显示传入的参数
 */
public class DatingHomeActivity extends PlainScreenActivity {
}
