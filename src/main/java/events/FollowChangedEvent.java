package events;

/**
 * A follow changed on some page; fromOtherPage is false for the page that posted it.
 */
public class FollowChangedEvent {
    /**
     * uid is a String here, while FollowStatusEvent carries an int uid.
     */
    private final String uid;
    private final int follow;
    /**
     * Lets the posting page skip its own event instead of applying the change twice.
     */
    private final boolean fromOtherPage;

    public FollowChangedEvent(String uid, int follow, boolean fromOtherPage) {
        this.uid = uid;
        this.follow = follow;
        this.fromOtherPage = fromOtherPage;
    }

    public String getUid() {
        return uid;
    }

    public int getFollow() {
        return follow;
    }

    public boolean isFromOtherPage() {
        return fromOtherPage;
    }
}
