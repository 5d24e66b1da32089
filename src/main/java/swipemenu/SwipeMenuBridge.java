package swipemenu;

/**
 * The open swipe menu a click came from.
 */
public interface SwipeMenuBridge {
    /**
     * Lets a click handler close the menu the tap came from.
     */
    void closeMenu();
}
