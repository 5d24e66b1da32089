package com.pelmevex.app107059.event;

import com.qianfanyun.base.entity.event.LoginOutEvent;

/** Posted after a logout; pages listening for LoginOutEvent receive it too. */
public class LogoutEvent extends LoginOutEvent {
}
