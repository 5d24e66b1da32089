/*
 * Reads the packaged channel name from a string resource. getMarket reads that same resource, so
 * both methods return one value.
 */
package com.pelmevex.app107059.util;

import com.pelmevex.app107059.R;
import com.wangjing.utilslibrary.ResourceUtil;

/**
 * 打包信息：渠道和市场
 */
public class BuildInfo {
    public static String getChannel() {
        return ResourceUtil.getString(R.string.umeng_channel);
    }

    public static String getMarket() {
        return ResourceUtil.getString(R.string.umeng_channel);
    }
}
