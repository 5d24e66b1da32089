package session;

import account.UserManager;

/**
 * Whether someone is logged in, re-read from the session after a login or an account switch.
 */
public class LoginStateManager {
    private static final LoginStateManager INSTANCE = new LoginStateManager();
    private boolean loggedIn;

    public static LoginStateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Call this after a login or an account switch; until then isLoggedIn keeps the old value,
     * which is false before the first refresh.
     */
    public void refresh() {
        loggedIn = UserManager.getInstance().isLogin();
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
