package events;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class RedPacketChangeEvent {
    private String targetId;
    private int targetType;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }
}
