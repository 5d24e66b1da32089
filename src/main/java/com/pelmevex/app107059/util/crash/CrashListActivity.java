package com.pelmevex.app107059.util.crash;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * 调试菜单打开的页面(简单形式)：显示传入的参数
 */
public class CrashListActivity extends PlainScreenActivity {
}
