/*
 * Holds one page of channel module data: three lists of ModuleItemEntity named head, top and feed,
 * paging cursors, and an ExtBean of page settings such as title, tabs, share data and a floating
 * button. hasModuleData looks only at the three lists, so a page that carries ext but no items
 * counts as empty.
 */
package com.pelmevex.app107059.entity;

import com.qianfanyun.base.entity.FloatBtnEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.home.HomeColumnsEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.io.Serializable;
import java.util.List;

public class ChannelModuleEntity {

    /**
     * Any of these three lists may be null when it is never set; hasModuleData treats null and
     * empty lists the same way.
     */
    private List<ModuleItemEntity> head;
    private List<ModuleItemEntity> top;
    private List<ModuleItemEntity> feed;
    private ExtBean ext;
    /**
     * cursor and cursors are separate fields of different types; setting one leaves the other
     * unchanged.
     */
    private int cursor;
    private String cursors;

    public int getCursor() {
        return cursor;
    }

    public String getCursors() {
        return cursors;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public void setCursors(String cursors) {
        this.cursors = cursors;
    }

    public List<ModuleItemEntity> getHead() {
        return head;
    }

    public void setHead(List<ModuleItemEntity> head) {
        this.head = head;
    }

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }

    public List<ModuleItemEntity> getFeed() {
        return feed;
    }

    public void setFeed(List<ModuleItemEntity> feed) {
        this.feed = feed;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    /**
     * Returns true when any one of top, head or feed is non-null and has at least one item. For
     * example, with head empty, top null and feed holding one item it returns true; with all three
     * null or empty it returns false. ext, cursor and cursors are not checked.
     */
    public boolean hasModuleData() {
        if ((top != null && top.size() > 0) || (head != null && head.size() > 0) || (feed != null && feed.size() > 0)) {
            return true;
        }
        return false;
    }

    /**
     * Serializable, unlike the outer class, so it can be stored or passed on its own wherever
     * Serializable is required; each field is read and written through a getter and setter pair.
     */
    public static class ExtBean implements Serializable {

        /**
         * Starts at 1 rather than 0, so content_type reads 1 until a setter or deserializer
         * overwrites it.
         */
        private int content_type = 1;
        private String title;//标题
        private int tab_align;//标签位置
        private List<ColumnEditEntity> tabs;
        private ForumPlateShareEntity share;
        private String share_title;

        /**
         * channel_tabs and share_model are separate from tabs and share; no getter falls back from
         * one of these fields to the other.
         */
        private HomeColumnsEntity channel_tabs;

        private ForumPlateShareEntity share_model;
        private FloatBtnEntity float_btn;

        public HomeColumnsEntity getChannel_tabs() {
            return channel_tabs;
        }

        public void setChannel_tabs(HomeColumnsEntity channel_tabs) {
            this.channel_tabs = channel_tabs;
        }

        private int tab_position;//标签定位
        private String share_url;
        private int tab_align_style;

        public int getTab_align_style() {
            return tab_align_style;
        }

        public void setTab_align_style(int tab_align_style) {
            this.tab_align_style = tab_align_style;
        }

        public int getContent_type() {
            return content_type;
        }

        public String getTitle() {
            return title;
        }

        public int getTab_align() {
            return tab_align;
        }

        public List<ColumnEditEntity> getTabs() {
            return tabs;
        }

        public ForumPlateShareEntity getShare() {
            return share;
        }

        public String getShare_title() {
            return share_title;
        }

        public int getTab_position() {
            return tab_position;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTab_align(int tab_align) {
            this.tab_align = tab_align;
        }

        public void setTabs(List<ColumnEditEntity> tabs) {
            this.tabs = tabs;
        }

        public void setShare(ForumPlateShareEntity share) {
            this.share = share;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setTab_position(int tab_position) {
            this.tab_position = tab_position;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public ForumPlateShareEntity getShare_model() {
            return share_model;
        }

        public void setShare_model(ForumPlateShareEntity share_model) {
            this.share_model = share_model;
        }

        public FloatBtnEntity getFloat_btn() {
            return float_btn;
        }

        public void setFloat_btn(FloatBtnEntity float_btn) {
            this.float_btn = float_btn;
        }
    }
}
