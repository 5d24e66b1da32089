package event;

/**
 * A saved account was removed from this device's list.
 */
public class AccountDeleteEvent {
    /**
     * Uid of the removed account; 0 until setUserId is called.
     */
    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
