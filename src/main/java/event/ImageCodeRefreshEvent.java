package event;

/**
 * The image code was used up: the sign-up page fetches a new one.
 */
public class ImageCodeRefreshEvent {
}
