/*
 * A ConfirmDialog prefilled, without title, to confirm clearing all messages, with 取消 and 确定.
 */
package com.pelmevex.app107059.wedgit.dialog;

import android.content.Context;

/**
 * 清空消息的确认弹窗：文字已填好，show() 即可
 */
public class ConfirmDialog2 extends ConfirmDialog {

    public ConfirmDialog2(Context context) {
        super(context);
        setContent("", "确定清空全部消息吗？", "取消", "确定");
    }
}
