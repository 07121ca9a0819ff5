/** Stand-in for the Facebook Login SDK (not served by the registry here). There is no sign-in to give, so logging out has nothing to clear. */
package com.facebook.login;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
