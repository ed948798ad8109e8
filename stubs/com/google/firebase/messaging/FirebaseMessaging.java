/*
 * Stand-in for Firebase Cloud Messaging, which no registry here serves. There is no messaging
 * token on this machine; deleteToken() only notes the call in Logcat.
 */
package com.google.firebase.messaging;

import android.util.Log;

public final class FirebaseMessaging
{
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void deleteToken() {
        Log.i("FirebaseMessaging", "deleteToken");
    }
}
