package swipemenu;

/**
 * Fills the left and right swipe menus of the row at position.
 */
public interface SwipeMenuCreator {
    /**
     * Both menus are passed each time; filling only one leaves the other empty.
     */
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}
