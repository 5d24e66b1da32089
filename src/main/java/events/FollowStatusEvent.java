/*
 * Immutable pair of a user id and a follow value; both are set once in the constructor and only
 * read afterwards.
 */
package events;

/**
 * The user followed (1) or unfollowed (0) uid.
 */
public class FollowStatusEvent {
    private final int uid;
    private final int follow;

    public FollowStatusEvent(int uid, int follow) {
        this.uid = uid;
        this.follow = follow;
    }

    public int getUid() {
        return uid;
    }

    public int getFollow() {
        return follow;
    }
}
