package com.qianfanyun.base.entity.forum.newforum;

import com.pelmevex.app107059.entity.forum.ThemeTypeEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The publish page's settings for one board, from forum/publish-init-config.
 */
public class PublishInitConfig implements Serializable {
    public String forum_name = "";
    public ThemeTypeEntity forum_type;
    /**
     * Read by PublishForumPageData.getShow_range_Name to name the chosen range; an empty list
     * yields the public default.
     */
    public List<ShowRangeBean> show_range = new ArrayList<>();
    /**
     * These defaults keep fields non-null until the JSON replaces them.
     */
    public PublishTipsBean tips = new PublishTipsBean();
    public int allow_publish = 1;
    public String allow_publish_err = "";
    public int allow_reply_like_ban;
    /** The page the rich editor loads. */
    public String edit_url = "";
    /** The address uploaded files are served under; a file's key follows it. */
    public String qiniu_prefix = "";
    /** The reward amounts an attachment may ask for; the first is the default. */
    public List<RewardStepBean> reward_step = new ArrayList<>();
}
