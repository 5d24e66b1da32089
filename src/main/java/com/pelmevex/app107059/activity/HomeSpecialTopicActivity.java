package com.pelmevex.app107059.activity;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * 专题页(简单形式)：显示传入的参数
 */
public class HomeSpecialTopicActivity extends PlainScreenActivity {
    /** 回到前台时需要展示全屏广告 */
    public static boolean needShowFullAd;
}
