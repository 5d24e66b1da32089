/*
 * Narrows TabLayout indicators by giving every tab view an equal weight plus side margins
 * converted from dp, because the indicator spans each tab's width.
 */
package com.pelmevex.app107059.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * 设置TabLayout指示器的左右边距(dp)：每个tab左右留白，指示器随之变窄
 */
public class IndicatorUtils {

    public static void setIndicator(Context context, TabLayout tabLayout, int leftDip, int rightDip) {
        if (tabLayout.getChildCount() == 0) {
            return;
        }
        // The TabLayout's first child is taken as the strip holding the tab views; with no
        // children at all the method returns early.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        int left = ScreenUtil.dp2px(context, leftDip);
        int right = ScreenUtil.dp2px(context, rightDip);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            // A width of 0 with weight 1 gives every tab an equal share of the strip before the
            // margins are taken off.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
        }
        tabLayout.invalidate();
    }
}
