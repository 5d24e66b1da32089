package com.pelmevex.app107059.activity.login;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * 选择国家或地区(简单形式)
 */
public class SelectCountryActivity extends PlainScreenActivity {
}
