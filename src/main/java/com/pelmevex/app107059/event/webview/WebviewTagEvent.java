package com.pelmevex.app107059.event.webview;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class WebviewTagEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
}
