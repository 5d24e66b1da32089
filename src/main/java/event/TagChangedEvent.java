package event;

/**
 * Posted on the bus when a channel's tag changes.
 */
public class TagChangedEvent {
    /**
     * Stored as given; the constructor does not check for null.
     */
    private final String tag;

    public TagChangedEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
