package com.wangjing.utilslibrary;

/**
 * ResourceUtil under the name some screens import.
 */
public class ResUtil extends ResourceUtil {
}
