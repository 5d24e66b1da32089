package com.qianfanyun.base.entity.pai.newpai;

import com.pelmevex.app107059.entity.common.CommonAttachEntity;
import com.pelmevex.app107059.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a Pai post.
 */
public class PaiNewDetailEntity implements Serializable {
    /** Page type in the video pager: 127 a video, 501 an ad. */
    public int type;
    /** 1 a forum thread, 2 a Pai post. */
    public int target_type;
    /** 0 or less while the post is still being published. */
    public int target_id;
    /** 1 published. */
    public int status;
    public int forum_id;
    public CommonUserEntity author;
    public String content;
    /**
     * Each topic is a TopicEntity.DataEntity, so it carries its own link in direct.
     */
    public List<TopicEntity.DataEntity> tags;
    public int from;
    public List<CommonAttachEntity> attaches;
    public Location location;
    public String ip_location;
    public int is_liked;
    public int like_num;
    public int reply_num;
    /** The replies' web page; empty: the app's own list. */
    public String reply_url;
    public int reply_anonymous_type;
    /** 1 rewards, 2 gifts, else none. */
    public int reward_mode;
    public String reward_str;
    public List<CommonUserEntity> reward_list;
    /** Not 0: the post holds a red packet. */
    public int has_package;
    public String share_url;
    /**
     * Meant for pages of type 501.
     */
    public GdtAdEntity gdtAdEntity;
    /** Whether the text is shown unfolded (kept by the page, not sent). */
    public boolean expand;

    /** Where a post was made. */
    public static class Location implements Serializable {
        public double lat;
        public double lng;
        /** The place, as shown. */
        public String string;

        /**
         * A missing coordinate reads as 0.0 and cannot be told apart from a real 0.
         */
        public double getLat() { return lat; }
        public double getLng() { return lng; }
        public String getString() { return string; }
    }

    /** A post can be liked and replied to once it is published. */
    public boolean likeEnable() {
        // Only status 1 enables liking and replying; 0 before the field is set, and any other
        // value, disables both.
        return status == 1;
    }

    public int getType() { return type; }
    public int getTarget_type() { return target_type; }
    public int getTarget_id() { return target_id; }
    public int getStatus() { return status; }
    public int getForum_id() { return forum_id; }
    public CommonUserEntity getAuthor() { return author; }
    public String getContent() { return content; }
    public List<TopicEntity.DataEntity> getTags() { return tags; }
    public int getFrom() { return from; }
    public List<CommonAttachEntity> getAttaches() { return attaches; }
    public Location getLocation() { return location; }
    public String getIp_location() { return ip_location; }
    public int getIs_liked() { return is_liked; }
    /**
     * is_liked, like_num and reply_num are the only fields with setters, so a like or a reply can
     * be shown without reloading the detail.
     */
    public void setIs_liked(int is_liked) { this.is_liked = is_liked; }
    public int getLike_num() { return like_num; }
    public void setLike_num(int like_num) { this.like_num = like_num; }
    public int getReply_num() { return reply_num; }
    public void setReply_num(int reply_num) { this.reply_num = reply_num; }
    public String getReply_url() { return reply_url; }
    public int getReply_anonymous_type() { return reply_anonymous_type; }
    public int getReward_mode() { return reward_mode; }
    public String getReward_str() { return reward_str; }
    public List<CommonUserEntity> getReward_list() { return reward_list; }
    public int getHas_package() { return has_package; }
    public String getShare_url() { return share_url; }
    public GdtAdEntity getGdtAdEntity() { return gdtAdEntity; }
    public boolean isExpand() { return expand; }
    public void setExpand(boolean expand) { this.expand = expand; }
}
