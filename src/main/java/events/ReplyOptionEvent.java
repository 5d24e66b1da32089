package events;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class ReplyOptionEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * Anonymous flag, last list position and sort mode travel together; each stays 0 until its
     * setter runs.
     */
    private int anonymousFlag;
    private int lastPosition;
    private int sortMode;

    public int getAnonymousFlag() {
        return anonymousFlag;
    }

    public void setAnonymousFlag(int anonymousFlag) {
        this.anonymousFlag = anonymousFlag;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public int getSortMode() {
        return sortMode;
    }

    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }
}
