package session;

import account.UserManager;

/**
 * The cached session of the logged-in user.
 */
public class SessionCache {
    private static final SessionCache INSTANCE = new SessionCache();

    public static SessionCache getInstance() {
        return INSTANCE;
    }

    /** The profile changed on the server: the cached user record is read again from the store. */
    public void clearUserData() {
        // Call this after a server-side profile change so that later reads see the new record.
        UserManager.getInstance().reload();
    }
}
