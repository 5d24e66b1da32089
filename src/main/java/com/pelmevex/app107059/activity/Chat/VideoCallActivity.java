package com.pelmevex.app107059.activity.Chat;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * 视频通话页面(简单形式)：显示传入的参数(uid, nickname, headimagename, isComingCall)
 */
public class VideoCallActivity extends PlainScreenActivity {
}
