package event;

/**
 * A payment finished elsewhere: wallet pages reload their figures.
 */
public class PayResultRefreshEvent {
}
