package avatar;

/**
 * The user's avatar changed: pages showing it reload it.
 */
public class AvatarUpdatedEvent {
}
