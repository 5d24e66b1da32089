package com.pelmevex.app107059.entity.baiduflow;

public class BaiduTabEntity {
    /**
     * Holds one tab; source_type takes one of the TYPE_ values below.
     */
    public String tabName;
    public int source_type;

    public BaiduTabEntity(int source_type,String tabName) {
        this.source_type = source_type;
        this.tabName = tabName;
    }

    //tab信息
    //最新：TYPE_NEW
    public static final int TYPE_NEW = 0;
    //图片:TYPE_IMAGE
    public static final int TYPE_IMAGE = 1;
    //视频：TYPE_VIDEO
    public static final int TYPE_VIDEO = 2;
    //资讯流 TYPE_INFO_FLOW
    public static final int TYPE_INFO_FLOW = 2;
    // 论坛 TYPE_FORUM
    public static final int TYPE_FORUM = 3;
    // 话题 TYPE_TOPIC
    public static final int TYPE_TOPIC = 4;
    // 派 TYPE_PAI
    public static final int TYPE_PAI = 5;
    // 论坛热帖 TYPE_FORUM_HOT
    public static final int TYPE_FORUM_HOT = 6;
    // 专题热帖 TYPE_SPECIAL_TOPIC
    public static final int TYPE_SPECIAL_TOPIC = 7;
    // 网页
    public static final int TYPE_WEB = 8;

    //活动 TYPE_ACTIVITY
    public static final int TYPE_ACTIVITY = 9;

    //分类TYPE_CLASSIFY
    public static final int TYPE_CLASSIFY = 10;
}
