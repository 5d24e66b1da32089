package webcore;

/** Scroll changes of a web page view. */
public interface ScrollListener {
    /**
     * The new scroll position comes first, then the previous one.
     */
    void onScrollChanged(int newX, int newY, int oldX, int oldY);
}
