package event;

/**
 * Asks the lists that show it to reload; type says which list sent it.
 */
public class RefreshEvent {
    /**
     * Fixed at construction; receivers read it to know the sending list.
     */
    private final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
