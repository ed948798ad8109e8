package com.valmerix.util

import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AppSessionUtil {
    /** The app's main preferences, set at the start. */
    var prefs: SharedPreferences? = null
    var defaultPreferences: SharedPreferences? = null
    var isDeviceCheckRunning = false

    /**
     * True when the "yyyy-MM-dd HH:mm" call was on an earlier day than today, so the day's call
     * count starts again.
     */
    fun shouldResetApiCount(lastCall: String): Boolean =
        lastCall.take(10) < SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
}
