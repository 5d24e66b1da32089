/*
 * Opens a module's link by passing the context, the link and the login flag straight to
 * AppUtils.openDirect.
 */
package f.d.a.u;

import android.content.Context;

import lib.app.main.util.AppUtils;

/** Opens a module link. */
public class f1 {

    public static void a(Context context, String direct, int needLogin) {
        AppUtils.openDirect(context, direct, needLogin);
    }
}
