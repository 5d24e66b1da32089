/*
 * Extra details for an item, wrapping only its video info.
 */
package com.pelmevex.app107059.entity.baiduflow;

public class BaiduInfoExtend {
    //记录视频的尺寸和播放时长
    public BaiduInfoVideo video;
    public BaiduInfoExtend() {
    }

}
