package com.qianfanyun.base.entity.event.webview;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class CusShareEvent {
    /**
     * Null until set; the list is stored as given, not copied, so later changes by the sender show
     * through.
     */
    private java.util.List<com.qianfanyun.base.entity.CusShareEntity> list;

    public java.util.List<com.qianfanyun.base.entity.CusShareEntity> getList() {
        return list;
    }

    public void setList(java.util.List<com.qianfanyun.base.entity.CusShareEntity> list) {
        this.list = list;
    }
}
