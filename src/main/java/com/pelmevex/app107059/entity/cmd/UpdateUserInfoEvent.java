package com.pelmevex.app107059.entity.cmd;

/**
 * CMD：更新用户信息
 */
public class UpdateUserInfoEvent {
}
