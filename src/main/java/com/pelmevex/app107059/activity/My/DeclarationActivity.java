package com.pelmevex.app107059.activity.My;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * 交友资料页打开的页面(简单形式)：显示传入的参数
 */
public class DeclarationActivity extends PlainScreenActivity {
}
