package com.valmerix.util

import android.app.Dialog
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHolder {
    /** Set by LearnDiscoverActivity at the start. */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var activeDialog: Dialog? = null
}
