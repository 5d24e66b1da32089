package event;

/**
 * A red packet was paid for and sent to the target.
 */
public class RedPacketSentEvent {
    /**
     * Type and id together name the target; both are fixed at construction.
     */
    private final int targetType;
    private final int targetId;

    public RedPacketSentEvent(int targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getTargetId() {
        return targetId;
    }
}
