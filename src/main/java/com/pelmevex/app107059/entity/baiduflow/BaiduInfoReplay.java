/*
 * Holds just the reply count returned for a feed item.
 */
package com.pelmevex.app107059.entity.baiduflow;

/**百度信息流回复*/
public class BaiduInfoReplay {

    public String reply_num ;   // "回复数"

}
