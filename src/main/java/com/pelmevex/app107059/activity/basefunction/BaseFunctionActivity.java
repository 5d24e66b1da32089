package com.pelmevex.app107059.activity.basefunction;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * 浏览模式主页面(简单形式)：显示传入的参数
 */
public class BaseFunctionActivity extends PlainScreenActivity {
}
