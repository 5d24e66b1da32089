package profile;

/**
 * The dating profile was saved.
 */
public class ProfileChangedEvent {
}
