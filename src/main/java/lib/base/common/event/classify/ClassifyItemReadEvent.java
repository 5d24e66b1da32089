package lib.base.common.event.classify;

/**
 * Posted on the bus when the user opened the listing infoId from a list (it shows as read).
 */
public class ClassifyItemReadEvent {
    public final int infoId;

    public ClassifyItemReadEvent(int infoId) {
        // Immutable; carries only the listing id.
        this.infoId = infoId;
    }
}
