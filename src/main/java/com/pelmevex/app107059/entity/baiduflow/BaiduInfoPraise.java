/*
 * Holds just the like count returned for a feed item.
 */
package com.pelmevex.app107059.entity.baiduflow;

/**百度信息流点赞*/
public class BaiduInfoPraise {

    public String like_num;  // "点赞个数",

}
