/*
 * An AppCompatTextView that passes both constructors straight through and adds no text, style or
 * behaviour of its own.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 帖子底栏按钮上方的小气泡提示("分享领红包"、"点赞有礼")
 */
public class PostAwardTip extends AppCompatTextView {

    public PostAwardTip(Context context) {
        super(context);
    }

    public PostAwardTip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
