package event;

/**
 * The review status of the user's own dating profile, as the profile page loaded it.
 */
public class ReviewStatusEvent {
    /**
     * Status as the profile page loaded it; fixed once built.
     */
    private final int status;

    public ReviewStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
