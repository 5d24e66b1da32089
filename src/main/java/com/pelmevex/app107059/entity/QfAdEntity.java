/*
 * Holds one ad's settings as public fields with matching accessors, so callers can read the fields
 * directly or go through the getters. Most string getters turn a null field into an empty string,
 * but getStore_page, getAd_tag_color, getButton_tip and getTag_text return the stored value and
 * can return null. Numeric fields start at 0 when not set. For show_pass_type and show_ad, 0 means
 * the skip button and the forced display are off. expire_at is the only boxed number, so it alone
 * can be left null.
 */
package com.pelmevex.app107059.entity;

import com.pelmevex.app107059.entity.common.CommonAttachEntity;

import java.util.List;

/**
 * 广告实体
 */
public class QfAdEntity {
    public int ad_id;//广告id
    public int time;//广告初始时间
    public int load_type;//加载类型 0/1/2/3:本地图片/本地视频/网络图片/网络视频
    public int ad_type;//广告类型 1/2:带跳转的图片广告/带跳转的视频或者图片广告 4:没有跳转的广告
    public int position;//广场帖子位置
    public int show_pass_type;//是否展示可跳过按钮 0/1:不展示/展示，0的时候不展示time_skip
    public int start_at;//是否从某秒开始  广告播放x秒后开始计时
    public int time_skip;//多少秒后才可以跳过广告
    public int show_ad;//是否人为设置显示广告 0/1:不展示/展示
    public int full_screen; //全屏广告标识
    /**
     * Unlike every other number here, this is a boxed Long, so an ad can leave it null;
     * getExpire_at unboxes it into a plain long.
     */
    public Long expire_at;
    public int adContentType;//广告内容类型
    public int is_mute;//视频是否静音 0/1
    public int start_ad_click_area;//闪屏广告点击区域 1:只有底部"立即观看"条可点

    public String store_page;//store跳转页面
    public String direct;//跳转的链接
    public String desc;//广告描述
    public String name;//广告文字

    public String view_num;//浏览量
    public String source_icon;//广告的头像
    public String ad_tag_color;//广告标签颜色 #ffffff 等
    public String start_date;//广告开始的日期 yyyy-mm-dd
    public String button_tip;//"立即观看"条的文字
    public String tag_text;//云端广告的标签文字

    public List<CommonAttachEntity> attach;//加载本地图片|视频 -> 本地文件名（assets）,加载网络图片|视频 -> 网络地址,加载webview -> 网页地址

    /**
     * is_mute, start_ad_click_area, button_tip and tag_text have getters but no setters, so they
     * are written only through the public fields.
     */
    public int getIs_mute() {
        return is_mute;
    }

    public int getStart_ad_click_area() {
        return start_ad_click_area;
    }

    public String getButton_tip() {
        return button_tip;
    }

    public String getTag_text() {
        return tag_text;
    }

    public int getAdContentType() {
        return adContentType;
    }

    public void setAdContentType(int adContentType) {
        this.adContentType = adContentType;
    }

    public int getAd_id() {
        return ad_id;
    }

    public String getAd_tag_color() {
        return ad_tag_color;
    }

    public int getAd_type() {
        return ad_type;
    }

    public List<CommonAttachEntity> getAttach() {
        return attach;
    }

    /**
     * Returns an empty string for a null desc, so callers can show or compare it without a null
     * check; getDirect, getName, getSource_icon, getStart_date and getView_num follow the same
     * rule.
     */
    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public String getDirect() {
        return direct == null ? "" : direct;
    }

    public long getExpire_at() {
        return expire_at;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public int getLoad_type() {
        return load_type;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getPosition() {
        return position;
    }

    public int getShow_ad() {
        return show_ad;
    }

    public int getShow_pass_type() {
        return show_pass_type;
    }

    public String getSource_icon() {
        return source_icon == null ? "" : source_icon;
    }

    public int getStart_at() {
        return start_at;
    }

    public String getStart_date() {
        return start_date == null ? "" : start_date;
    }

    /**
     * Unlike most string getters, this returns store_page as stored, so a missing value comes back
     * as null.
     */
    public String getStore_page() {
        return store_page;
    }

    public int getTime() {
        return time;
    }

    public int getTime_skip() {
        return time_skip;
    }

    public String getView_num() {
        return view_num == null ? "" : view_num;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public void setAd_tag_color(String ad_tag_color) {
        this.ad_tag_color = ad_tag_color;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes to
     * that list show up here.
     */
    public void setAttach(List<CommonAttachEntity> attach) {
        this.attach = attach;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setExpire_at(Long expire_at) {
        this.expire_at = expire_at;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public void setLoad_type(int load_type) {
        this.load_type = load_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setShow_ad(int show_ad) {
        this.show_ad = show_ad;
    }

    public void setShow_pass_type(int show_pass_type) {
        this.show_pass_type = show_pass_type;
    }

    public void setSource_icon(String source_icon) {
        this.source_icon = source_icon;
    }

    public void setStart_at(int start_at) {
        this.start_at = start_at;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setStore_page(String store_page) {
        this.store_page = store_page;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTime_skip(int time_skip) {
        this.time_skip = time_skip;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }
}
