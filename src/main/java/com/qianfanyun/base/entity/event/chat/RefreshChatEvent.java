package com.qianfanyun.base.entity.event.chat;

/**
 * 刷新会话列表
 */
public class RefreshChatEvent {
}
