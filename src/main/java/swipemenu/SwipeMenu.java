package swipemenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons on one side of a row's swipe menu.
 */
public class SwipeMenu {
    /**
     * Kept in the order added; the list is public and can be changed directly.
     */
    public final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
