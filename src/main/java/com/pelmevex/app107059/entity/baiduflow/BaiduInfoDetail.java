package com.pelmevex.app107059.entity.baiduflow;

/**百度信息流点赞回复*/
public class BaiduInfoDetail {

    /**
     * All values arrive as strings, including counts and the 0/1 like flag.
     */
    public String like_num;  // "点赞个数",
    public String is_like;  // "是否已点赞。0：未点赞，1：已点赞",
    public String reply_url;    // "回复url",
    public String reply_num ;   // "回复数"
    public String feed_id;    // "feed_id"

}
