/*
 * Reads both string resources on every call and returns them joined, left part first, without
 * caching.
 */
package com.qianfanyun.base.util;

import com.pelmevex.app107059.R;
import com.wangjing.utilslibrary.ResourceUtil;

/**
 * 接口签名用的密钥(左右两段拼成)
 */
public class SignUtil {
    public static String getSecretKey() {
        return ResourceUtil.getString(R.string.app_private_key_left) + ResourceUtil.getString(R.string.app_private_key_right);
    }
}
