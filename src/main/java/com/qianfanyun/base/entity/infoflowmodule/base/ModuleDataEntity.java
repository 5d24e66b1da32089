/*
 * Holds one info-flow response. DataEntity keeps three module lists (top, head and feed), a
 * cursors string and the page extras in ExtEntity. The lists stay null when the JSON leaves them
 * out, so hasModuleData checks each list for null before it checks for emptiness. ExtEntity
 * carries the forum board, the topic and a content column's target fields side by side, and which
 * of them apply depends on the column.
 */
package com.qianfanyun.base.entity.infoflowmodule.base;

import com.qianfanyun.base.entity.infoflowmodule.HomeColumnForumExt;

import java.io.Serializable;
import java.util.List;

/**
 * Response of an info-flow page: its modules, split into top, head and feed.
 */
public class ModuleDataEntity implements Serializable {

    /**
     * The fields are public and also have accessors, so a parser or caller may use either route
     * and gets the same value.
     */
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
        /**
         * cursors is kept as an opaque string; nothing here reads or changes it.
         */
        public String cursors;
        public String getCursors() { return cursors; }
        public void setCursors(String cursors) { this.cursors = cursors; }
        public ExtEntity ext;
        public ExtEntity getExt() { return ext; }
        public void setExt(ExtEntity ext) { this.ext = ext; }

        /** True when top, head or feed holds an item. */
        public boolean hasModuleData() {
            // Example: with top null, head empty and feed holding one item, the three checks give
            // false, false and true, so the result is true; when all three are null or empty the
            // result is false.
            return (top != null && !top.isEmpty()) || (head != null && !head.isEmpty()) || (feed != null && !feed.isEmpty());
        }

        /** What a page tells beside its modules. */
        public static class ExtEntity implements Serializable {
            public String tag_name;
            public String getTag_name() { return tag_name; }
            public void setTag_name(String tag_name) { this.tag_name = tag_name; }
            /** The board a forum column shows above its feed. */
            public HomeColumnForumExt forum;
            /**
             * getForum and getForumInfo both return the same field, so either name reads the
             * board.
             */
            public HomeColumnForumExt getForum() { return forum; }
            public HomeColumnForumExt getForumInfo() { return forum; }
            public void setForum(HomeColumnForumExt forum) { this.forum = forum; }
            /** What a content column shows: target_id 1 novel, 2 short video, 3 novel link, else a game; content_type its form. */
            public int target_id;
            public int content_type;
            public String link;
            public String title;
            public int getTarget_id() { return target_id; }
            public void setTarget_id(int target_id) { this.target_id = target_id; }
            public int getContent_type() { return content_type; }
            public void setContent_type(int content_type) { this.content_type = content_type; }
            public String getLink() { return link; }
            public void setLink(String link) { this.link = link; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            /**
             * topic stays null unless the JSON has one, so topic columns must check it first.
             */
            public TopicEntity topic;
            public TopicEntity getTopic() { return topic; }
            public void setTopic(TopicEntity topic) { this.topic = topic; }

            /** The topic a topic column shows above its feed. */
            public static class TopicEntity implements Serializable {
                public int id;
                public String name;
                public String icon;
                /**
                 * join_img_numStr is kept as the text sent, not as a number; show_entrance is 0
                 * when absent.
                 */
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
