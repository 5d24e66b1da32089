package lib.base.account.user;

import account.UserManager;

/**
 * The login state, as the info-flow modules ask it.
 */
public class UserDataUtils {
    private static final UserDataUtils INSTANCE = new UserDataUtils();

    public static UserDataUtils getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        // Asks UserManager on each call, so logins made since are reflected.
        return UserManager.getInstance().isLogin();
    }
}
