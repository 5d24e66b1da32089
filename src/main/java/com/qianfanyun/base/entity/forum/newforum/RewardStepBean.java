package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

/**
 * One reward amount of the publish config (reward_step): the cash asked and its title.
 */
public class RewardStepBean implements Serializable {
    public String cash;
    public String title;
    /**
     * Defaults to false, so no amount is marked as chosen until one is set.
     */
    public boolean isSelect;
}
