package com.qianfanyun.base.entity.event.my;

/**
 * The user's follow list changed.
 */
public class UpdateMyFollowEvent {
}
