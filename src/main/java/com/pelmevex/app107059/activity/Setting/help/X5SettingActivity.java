package com.pelmevex.app107059.activity.Setting.help;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * 调试菜单打开的页面(简单形式)：显示传入的参数
 */
public class X5SettingActivity extends PlainScreenActivity {
}
