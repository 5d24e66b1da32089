package com.qianfanyun.base.entity.event.pai;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class JsAddRedPacketEvent {
    /**
     * Unlike most events here, this one does not extend BaseJsEvent, so it carries no tag.
     */
    private String funcationName;
    /**
     * order_id and package_id are strings, null until set.
     */
    private String order_id;
    private String package_id;

    public String getFuncationName() {
        return funcationName;
    }

    public void setFuncationName(String funcationName) {
        this.funcationName = funcationName;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }
}
