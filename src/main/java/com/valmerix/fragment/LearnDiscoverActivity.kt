package com.valmerix.fragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.R
import com.valmerix.util.AnalyticsHolder
import com.valmerix.util.AppSessionUtil

/** The launcher: sets up the session and shows the Learn screen. */
class LearnDiscoverActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppSessionUtil.prefs = getSharedPreferences(PREFS, MODE_PRIVATE)
        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setContentView(R.layout.activity_learn_discover)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, LearnFragmentNew()).commit()
        }
    }

    /** Shows the fragment in place of the current one; Back returns to it. */
    fun replaceFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, tag)
            .addToBackStack(tag).commit()
    }

    companion object {
        /** The app's main preferences. */
        const val PREFS = "com.valmerix.class9"
    }
}
