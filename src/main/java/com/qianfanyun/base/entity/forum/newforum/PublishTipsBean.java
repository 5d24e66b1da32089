package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

/**
 * Fee tips of the publish page: publish_* for a normal post, anonymity_* for show range "3".
 * *_can 0 forbids publishing, *_need_pay 1 means the publish is paid.
 */
public class PublishTipsBean implements Serializable {
    public String publish = "";
    /**
     * The *_can flags default to 1, so a missing field allows publishing.
     */
    public int publish_can = 1;
    public int publish_need_pay;
    public String anonymity = "";
    public int anonymity_can = 1;
    public int anonymity_need_pay;
}
