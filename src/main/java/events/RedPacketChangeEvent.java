package events;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class RedPacketChangeEvent {
    /**
     * Target id and type together name the item; both stay 0 until set.
     */
    private int targetId;
    private int targetType;

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }
}
