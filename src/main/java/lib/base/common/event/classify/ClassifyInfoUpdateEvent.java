package lib.base.common.event.classify;

/**
 * Posted on the bus when the listing infoId (at position/index of its list) changed, e.g. was refreshed or topped.
 */
public class ClassifyInfoUpdateEvent {
    public final int type;
    public final int infoId;
    public final int position;
    public final int index;

    /**
     * All fields are final; a changed listing needs a new event.
     */
    public ClassifyInfoUpdateEvent(int type, int infoId, int position, int index) {
        this.type = type;
        this.infoId = infoId;
        this.position = position;
        this.index = index;
    }
}
