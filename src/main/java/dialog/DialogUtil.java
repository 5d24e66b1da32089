package dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtil {

    /** A spinner progress dialog, not yet shown; callers set the message. */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Touches outside do not close it; the back key still can.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /** Progress dialogs are in use. */
    public static boolean isDialogEnabled() {
        // Always true, so dialog branches guarded by it always run.
        return true;
    }
}
