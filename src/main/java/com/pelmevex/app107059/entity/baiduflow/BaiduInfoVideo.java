/*
 * Describes a feed video, with every value kept as text.
 */
package com.pelmevex.app107059.entity.baiduflow;

public class BaiduInfoVideo {
    //视频尺寸
    public String video_size;
    //播放次数
    public String play_counts;
    //视频时长
    public String duration;

}
