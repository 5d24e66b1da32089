/*
 * Models one page of the user's collected items, carried as a List of DataEntity in the BaseEntity
 * payload. Each item has an id, a source code, a subject, an author, a hit count and tags.
 */
package com.pelmevex.app107059.entity.collection;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

/**
 * 我的收藏：一页收藏的帖子/动态
 */
public class CollectionEntity extends BaseEntity<List<CollectionEntity.DataEntity>> {

    /** One collected item; source 0 a forum post, 1 a pai (tid is then the pai id). */
    public static class DataEntity {
        private int tid;
        private int source;
        private String subject;
        private String author;
        /**
         * hits is a String, not a number, so it can be shown as set but must be parsed before it
         * is compared or summed.
         */
        private String hits;
        /**
         * tags has no initial value and stays null until set, so callers that iterate it need a
         * null check.
         */
        private List<String> tags;

        public int getTid() { return tid; }
        public void setTid(int tid) { this.tid = tid; }
        public int getSource() { return source; }
        public void setSource(int source) { this.source = source; }
        public String getSubject() { return subject; }
        public void setSubject(String subject) { this.subject = subject; }
        public String getAuthor() { return author; }
        public void setAuthor(String author) { this.author = author; }
        public String getHits() { return hits; }
        public void setHits(String hits) { this.hits = hits; }
        public List<String> getTags() { return tags; }
        public void setTags(List<String> tags) { this.tags = tags; }
    }
}
