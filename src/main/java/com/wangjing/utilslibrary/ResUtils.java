package com.wangjing.utilslibrary;

/**
 * ResourceUtil under the name the login helpers import.
 */
public class ResUtils extends ResourceUtil {
}
