package com.qianfanyun.base.entity.infoflowmodule.base;

import java.io.Serializable;
import java.util.List;

/**
 * Response of an info-flow page: its modules, split into top, head and feed.
 */
public class ModuleDataEntity implements Serializable {

    public static class DataEntity implements Serializable {
        public List<ModuleItemEntity> top;
        public List<ModuleItemEntity> head;
        public List<ModuleItemEntity> feed;

        public List<ModuleItemEntity> getTop() { return top; }
        public void setTop(List<ModuleItemEntity> top) { this.top = top; }
        public List<ModuleItemEntity> getHead() { return head; }
        public void setHead(List<ModuleItemEntity> head) { this.head = head; }
        public List<ModuleItemEntity> getFeed() { return feed; }
        public void setFeed(List<ModuleItemEntity> feed) { this.feed = feed; }
        public String cursors;
        public String getCursors() { return cursors; }
        public void setCursors(String cursors) { this.cursors = cursors; }
        public ExtEntity ext;
        public ExtEntity getExt() { return ext; }
        public void setExt(ExtEntity ext) { this.ext = ext; }

        /** True when top, head or feed holds an item. */
        public boolean hasModuleData() {
            return (top != null && !top.isEmpty()) || (head != null && !head.isEmpty()) || (feed != null && !feed.isEmpty());
        }

        /** What a page tells beside its modules. */
        public static class ExtEntity implements Serializable {
            public String tag_name;
            public String getTag_name() { return tag_name; }
            public void setTag_name(String tag_name) { this.tag_name = tag_name; }
        }
    }
}
