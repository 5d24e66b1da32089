package com.pelmevex.app107059.activity.login;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * 注册_上传头像(简单形式)：显示传入的性别等参数
 */
public class RegistUploadAvatarActivity extends PlainScreenActivity {
}
