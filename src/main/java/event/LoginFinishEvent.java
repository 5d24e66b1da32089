package event;

/**
 * The login flow ended: its open screens close.
 */
public class LoginFinishEvent {
}
