package com.qianfanyun.base.entity.event.pai;

/**
 * A paid upgrade went through: the page lifts its limits.
 */
public class RewardSuccessEvent {
}
