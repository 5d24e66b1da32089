package config;

import android.content.Context;

/**
 * The running application's context for the stores (settings, user session, drafts), which are
 * read early in Application.onCreate before the app hands its context anywhere.
 */
public final class AppContext {

    private AppContext() {
    }

    /**
     * Found by reflection on each call, so stores can read it before any context is passed in; any
     * failure becomes IllegalStateException.
     */
    public static Context get() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application context", e);
        }
    }
}
