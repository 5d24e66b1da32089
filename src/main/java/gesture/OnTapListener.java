package gesture;

/**
 * A single tap on a photo.
 */
public interface OnTapListener {
    /**
     * No arguments: the listener learns only that a tap happened, not where.
     */
    void onTap();
}
