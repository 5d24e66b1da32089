package event;

/**
 * The user's profile was saved: pages showing it reload.
 */
public class UserInfoChangedEvent {
}
