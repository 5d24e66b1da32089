package com.qianfanyun.base.entity.event.chat;

/**
 * Posted when the user taps to send the classify card shown in the chat.
 */
public class SendClassifyEvent {
}
