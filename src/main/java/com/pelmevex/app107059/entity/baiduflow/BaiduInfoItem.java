/*
 * Models one feed entry for display. getItemType maps item_type and the image count to a layout
 * constant. getBigPicUrl and getUpdateTime tidy their strings when read.
 */
package com.pelmevex.app107059.entity.baiduflow;

import f.v.d.a.c.a;

import java.util.List;

public class BaiduInfoItem  implements a {

    //news: 0
    public static final int TYPE_NEWS = 0;
    //视频：30
    public static final int TYPE_VIDEO = 30;

    public static final int ONEIMAGE = 9998;

    public static final  int TWOIMAGE = 9997;

    public static final  int THREEIMAGE = 9996;

    public static final  int VIDEO = 9995;

    public static final  int NOIMAGE = 9999;

    /** 点击监控地址*/
    public List<String> clickDc;
    /** 展示监控地址*/
    public List<String> showDc;
    /** 搜索结果_tab信息*/
    public CatInfo catInfo;
    /**  新闻数据id*/
    public String id;
    /**  新闻url地址*/
    public String detailUrl;
    /**  新闻标题*/
    public String title;
    /**  新闻摘要，可能没有*/
    public String brief;
    /**  "新闻来源"*/
    public String source;
    /**  新闻类型*/
    public String type;
    public String updateTime;
    public int readCounts;
    public List<String> images;
    public  String bigPicUrl;
    public int item_type;

    /**  该资源的具体描述，比如：视频：包含视频分辨率，清晰度等*/
    public BaiduInfoExtend extend;
    /**  网页节点标签*/
    public List<Tag> tags;
    /** 是否已经点击*/
    public  boolean hasClick;

    @Override
    public int getItemType() {
        // A news item with a null or empty image list gives NOIMAGE, one image gives ONEIMAGE, and
        // two or more give THREEIMAGE; type 30 gives VIDEO and any other type gives NOIMAGE.
        if(item_type==TYPE_NEWS){
            if (images == null || images.size() == 0) {
                return NOIMAGE;
            }
            if (images.size() == 1) {
                return ONEIMAGE;
            }else {
                return THREEIMAGE;
            }
        }else if(TYPE_VIDEO ==item_type){
            return VIDEO;
        }else {
            return NOIMAGE;
        }


    }

    public String getBigPicUrl(){
        // 补全缺少协议的地址
        if(bigPicUrl != null && bigPicUrl.startsWith("//")){
            bigPicUrl="http:"+bigPicUrl;
        }
        return  bigPicUrl;
    }
    public String getUpdateTime() {
        String ts="";

            try {
                // Keeps the first 10 characters. A shorter string throws, and the catch then
                // returns it whole; null also lands in the catch and comes back as null.
                ts= updateTime.substring(0,10);
            } catch (Exception e) {
                e.printStackTrace();
                ts=updateTime;
            }

        return  ts;
    }


    public void setUpdateTime(String updateTime) {

        this.updateTime = updateTime;
    }
}
