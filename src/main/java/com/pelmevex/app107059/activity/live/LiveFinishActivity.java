package com.pelmevex.app107059.activity.live;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * 直播结束页：列出开播页传入的时长、热度、观看、礼物和观看人数
 */
public class LiveFinishActivity extends PlainScreenActivity {
}
