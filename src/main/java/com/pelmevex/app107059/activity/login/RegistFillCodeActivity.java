package com.pelmevex.app107059.activity.login;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * 注册_输入短信验证码(简单形式)：显示传入的手机号
 */
public class RegistFillCodeActivity extends PlainScreenActivity {
}
