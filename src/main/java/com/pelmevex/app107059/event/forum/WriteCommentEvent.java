package com.pelmevex.app107059.event.forum;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class WriteCommentEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
}
