package events;

/**
 * The blacklist changed: pages showing it refresh.
 */
public class BlacklistChangedEvent {
}
