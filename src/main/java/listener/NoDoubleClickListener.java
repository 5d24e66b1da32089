package listener;

/**
 * OnNoDoubleClickListener, under the name some screens use.
 */
public abstract class NoDoubleClickListener extends OnNoDoubleClickListener {
}
