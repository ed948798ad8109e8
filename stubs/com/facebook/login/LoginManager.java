/*
 * Stand-in for Facebook sign-in, a sign-in service that is not rebuilt here: logOut() has no
 * session to end.
 */
package com.facebook.login;

public final class LoginManager
{
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
