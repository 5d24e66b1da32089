package com.qianfanyun.base.entity.event.webview;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class QfH5_RefreshEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
}
