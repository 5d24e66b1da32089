package com.qianfanyun.base.entity.event;

/**
 * 退出登录后发出的事件，页面据此显示未登录状态
 */
public class LoginOutEvent {
}
