/*
 * Reads the signed-in user's id, token and subscription flag from the private "user_cache"
 * preferences file, and can remove those three keys.
 */
package com.valmerix.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The signed-in user, kept in its own preferences file "user_cache".
 */
class UserCacheManager(context: Context) {
    val preferences: SharedPreferences? = context.getSharedPreferences("user_cache", Context.MODE_PRIVATE)

    fun getUserId(): String? = preferences?.getString("user_id", null)

    fun getToken(): String? = preferences?.getString("token", null)

    /**
     * Returns false both when the flag was never stored and when preferences is null.
     */
    fun isSubscribed(): Boolean = preferences?.getBoolean("is_subscribed", false) ?: false

    fun clearUserCache() {
        // Only these three keys are removed and other entries in the file stay; apply updates
        // memory at once and writes to disk in the background.
        preferences?.edit()?.remove("user_id")?.remove("token")?.remove("is_subscribed")?.apply()
    }
}
