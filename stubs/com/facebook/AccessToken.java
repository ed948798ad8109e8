/*
 * Stand-in for Facebook sign-in, a sign-in service that is not rebuilt here: nobody is ever signed
 * in with Facebook, so there is no current token.
 */
package com.facebook;

public final class AccessToken
{
    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}
