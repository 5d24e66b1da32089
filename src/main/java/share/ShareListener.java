package share;

/**
 * The share panel's user actions; a page overrides those it offers.
 */
public abstract class ShareListener {

    public void onRemoveFans() {
    }

    /**
     * Forwards to onAddToBlacklist, so a page may override either name.
     */
    public void onAddBlacklist() {
        onAddToBlacklist();
    }

    /**
     * Forwards to onRemoveFromBlacklist, so a page may override either name.
     */
    public void onRemoveBlacklist() {
        onRemoveFromBlacklist();
    }

    /** onAddBlacklist under the name some pages override. */
    public void onAddToBlacklist() {
    }

    /** onRemoveBlacklist under the name some pages override. */
    public void onRemoveFromBlacklist() {
    }
}
