package listener;

/**
 * A click listener that ignores a quick second tap (the add-picture cell's).
 */
public abstract class BlacklistApi extends OnNoDoubleClickListener {
}
