package swipemenu;

/**
 * A swipe menu button was clicked; direction 0 is the right-hand menu.
 */
public interface SwipeMenuItemClickListener {
    /**
     * Call closeMenu on menuBridge to close the menu after handling the click.
     */
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition, int direction, int menuPosition);
}
