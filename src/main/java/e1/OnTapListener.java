package e1;

/**
 * A single tap on a photo.
 */
public interface OnTapListener {
    void onTap();
}
