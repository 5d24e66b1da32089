package com.qianfanyun.base.entity.event.chat;

/**
 * 刷新聊天历史记录
 */
public class RefreshChatHistoryEvent {
}
