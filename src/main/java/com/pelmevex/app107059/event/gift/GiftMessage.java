/*
 * Describes one gift occurrence for the screens that show it: an int type, two string identifiers
 * for its source, an order id, and two entity objects, one for display and one for the source. The
 * event has no constructor arguments, so a sender sets only what it needs and the rest stay 0 or
 * null.
 */
package com.pelmevex.app107059.event.gift;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class GiftMessage {
    private int type;
    private String sourceId;
    private String sourceTag;
    private String orderId;
    /**
     * Display data and source data are separate objects whose types come from different packages,
     * so setting one leaves the other unset.
     */
    private com.pelmevex.app107059.entity.gift.GiftDisplayEntity displayEntity;
    private com.qianfanyun.base.entity.gift.GiftSourceEntity giftSource;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public com.pelmevex.app107059.entity.gift.GiftDisplayEntity getDisplayEntity() {
        return displayEntity;
    }

    public void setDisplayEntity(com.pelmevex.app107059.entity.gift.GiftDisplayEntity displayEntity) {
        this.displayEntity = displayEntity;
    }

    public com.qianfanyun.base.entity.gift.GiftSourceEntity getGiftSource() {
        return giftSource;
    }

    public void setGiftSource(com.qianfanyun.base.entity.gift.GiftSourceEntity giftSource) {
        this.giftSource = giftSource;
    }
}
