package event;

/**
 * A saved account changed: the account list redraws the row of this uid.
 */
public class AccountEvent {
    /**
     * Uid whose row the account list redraws.
     */
    private final int id;

    public AccountEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
