package dialog;

/**
 * DialogUtil under the name the login helpers import.
 */
public class ProgressDialogUtil extends DialogUtil {
}
