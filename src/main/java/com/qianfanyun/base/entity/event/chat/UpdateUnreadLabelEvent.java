package com.qianfanyun.base.entity.event.chat;

/**
 * 未读消息数变化
 */
public class UpdateUnreadLabelEvent {
}
