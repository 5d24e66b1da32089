package com.pelmevex.app107059.activity.Chat;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * 服务号详情(简单形式)：显示传入的参数
 */
public class ServiceDetailActivity extends PlainScreenActivity {
}
