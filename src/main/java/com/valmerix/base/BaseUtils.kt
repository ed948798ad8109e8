package com.valmerix.base

import android.content.Context
import androidx.preference.PreferenceManager

object BaseUtils {
    /** The "tracking_enabled" setting of the default preferences, on unless turned off. */
    @JvmStatic
    fun isTrackingEnabled(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean("tracking_enabled", true)
}
