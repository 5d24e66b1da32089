package event;

/**
 * The sign-up code ran out: the sign-up steps go back to fetch a new one.
 */
public class RegistEvent {
}
