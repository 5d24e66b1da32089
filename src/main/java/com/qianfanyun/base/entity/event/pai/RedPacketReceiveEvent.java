package com.qianfanyun.base.entity.event.pai;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class RedPacketReceiveEvent {
    private int id;
    /**
     * type is a plain int with no named values here; 0 by default.
     */
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
