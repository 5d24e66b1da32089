package com.pelmevex.app107059.activity.Chat;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * 加入群聊确认页面(简单形式)：显示传入的参数(gid)
 */
public class JoinGroupConfirmActivity extends PlainScreenActivity {
}
