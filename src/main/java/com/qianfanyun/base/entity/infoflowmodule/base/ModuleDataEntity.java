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
            public TopicEntity topic;
            public TopicEntity getTopic() { return topic; }
            public void setTopic(TopicEntity topic) { this.topic = topic; }

            /** The topic a topic column shows above its feed. */
            public static class TopicEntity implements Serializable {
                public int id;
                public String name;
                public String icon;
                public String join_img_numStr;
                public int show_entrance;
                public int getId() { return id; }
                public void setId(int id) { this.id = id; }
                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
                public String getIcon() { return icon; }
                public void setIcon(String icon) { this.icon = icon; }
                public String getJoin_img_numStr() { return join_img_numStr; }
                public void setJoin_img_numStr(String join_img_numStr) { this.join_img_numStr = join_img_numStr; }
                public int getShow_entrance() { return show_entrance; }
                public void setShow_entrance(int show_entrance) { this.show_entrance = show_entrance; }
            }
        }
    }
}
