package com.pelmevex.app107059;

import account.UserManager;

/**
 * The signed-in session of the app, as seen by receivers and services.
 */
public class AppSession {
    private static final AppSession INSTANCE = new AppSession();

    public static AppSession getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        // Login state is read from UserManager on every call and is never held here.
        return UserManager.getInstance().isLoggedIn();
    }
}
