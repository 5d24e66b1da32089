package profile;

/**
 * The profile save finished: a waiting dialog shown for it closes.
 */
public class LoadingDialog {
}
