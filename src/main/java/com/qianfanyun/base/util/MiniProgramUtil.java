/*
 * Only shows a short toast with the mini program id and path; nothing is launched.
 */
package com.qianfanyun.base.util;

import android.widget.Toast;

import com.wangjing.utilslibrary.ActivityJumper;

/**
 * 打开微信小程序。微信不在这台机器上：告知要打开的小程序和路径
 */
public class MiniProgramUtil {
    public static void open(String pid, String path) {
        Toast.makeText(ActivityJumper.getContext(), "微信小程序 " + pid + " : " + path, Toast.LENGTH_SHORT).show();
    }
}
