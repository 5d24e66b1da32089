package share;

/**
 * The share panel's user actions; a page overrides those it offers.
 */
public abstract class ShareListener {

    public void onRemoveFans() {
    }

    public void onAddBlacklist() {
    }

    public void onRemoveBlacklist() {
    }
}
