/*
 * Robolectric tests of the device-use check run through DeviceRestrictionResolver against a local
 * backend that allows one device per account. Each test seeds a signed-in token, runs the check
 * with the check helper, and then inspects the restriction flag and the preference files. An
 * allowed device clears the flag. A second device over the limit logs out, empties the user and
 * streak stores, keeps today's streak in the streak provider and opens SliderActivity. A failed
 * call leaves the flag cleared. The static AppSessionUtil and AnalyticsHolder fields are set in
 * init, before any call is enqueued.
 */
package com.valmerix

import android.content.Context.MODE_PRIVATE
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.constant.AppConstants
import com.valmerix.fragment.LearnDiscoverActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.signin_signup.ui.SliderActivity
import com.valmerix.sqlite.StreakContract
import com.valmerix.util.AnalyticsHolder
import com.valmerix.util.AppSessionUtil
import com.valmerix.util.DeviceRestrictionResolver
import com.valmerix.util.UserCacheManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DeviceCheckTest {
    /**
     * With deviceLimit 1, the first androidId checked takes the only allowed place, so another id
     * checked later for the same token is over the limit.
     */
    private val backend = startBackend(deviceLimit = 1)
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val prefs = activity.getSharedPreferences(LearnDiscoverActivity.PREFS, MODE_PRIVATE)
    private val cache = UserCacheManager(activity)

    init {
        AppSessionUtil.prefs = prefs
        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        // commit writes synchronously, so the token can already be read through cache when the
        // first check builds its parameters.
        cache.preferences!!.edit().putString("token", "tok-1").putString("user_id", "u1").commit()
    }

    @After
    fun stop() = backend.stop()

    /** Enqueues the call as LearnScrollListener does and waits for the resolver. */
    private fun check(androidId: String) {
        // The parameters carry the cached token and the given device id, and their toString form
        // is also handed to the resolver.
        val params = CommonParams(CommonParams.Builder().add(cache.getToken(), "token").add(androidId, "androidId"))
        // Set before enqueueing so that the wait below has something to wait on; the tests expect
        // the resolver's callback to clear it.
        AppSessionUtil.isDeviceCheckRunning = true
        RestClient.getApiService().checkDeviceUseAllowed(params.getMap())
            .enqueue(DeviceRestrictionResolver(activity, cache, params.toString()))
        // idleUntil pumps the main looper, where the callback lands, for up to 10 seconds; if the
        // flag never clears it returns anyway and the assertions that follow decide.
        idleUntil { !AppSessionUtil.isDeviceCheckRunning }
    }

    @Test
    fun allowedDeviceClearsTheRestriction() {
        // Starting from true shows that an allowed answer writes false, not merely leaves the flag
        // unset.
        prefs.edit().putBoolean("infinity_device_restricted", true).commit()
        check("device-a")
        assertFalse(AppSessionUtil.isDeviceCheckRunning)
        assertFalse(prefs.getBoolean("infinity_device_restricted", true))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun deviceOverTheLimitLogsOutAndWipesLocalData() {
        // This first check takes the one device place that the limit allows.
        check("device-a")
        // Today's date is formatted with the app's own date format, so the streak row queried
        // below is keyed by the same string.
        val today = AppConstants.dateFormat.format(Date())
        activity.getSharedPreferences("pref_streak_cache", MODE_PRIVATE).edit().putString("streak_date", today)
            .putLong("duration", 600).putInt("streak_count", 4).putInt("longest_streak", 9).commit()
        activity.getSharedPreferences("user_data", MODE_PRIVATE).edit().putString("name", "Asha").commit()
        activity.getSharedPreferences("com.valmerix.class9user_data", MODE_PRIVATE).edit().putString("prefs_user_data", "x").commit()
        // The banner data and the two device-check throttling keys should go, while "keep" is an
        // unrelated key that must survive.
        prefs.edit().putString("banner_data", "{}").putString("CHECKDEVICE_API_CALL_DATE", "2026-12-17 10:00")
            .putInt("CheckDeviceAPICount", 3).putString("keep", "yes").commit()

        check("device-b")

        assertTrue(prefs.getBoolean("infinity_device_restricted", false))
        // Exactly three keys remain: the untouched "keep", the restriction flag, and a new_account
        // key that appears during logout.
        assertEquals(setOf("keep", "infinity_device_restricted", "new_account"), prefs.all.keys)
        assertNull(cache.getToken())
        assertTrue(activity.getSharedPreferences("user_data", MODE_PRIVATE).all.isEmpty())
        assertTrue(activity.getSharedPreferences("com.valmerix.class9user_data", MODE_PRIVATE).all.isEmpty())
        assertTrue(activity.getSharedPreferences("pref_streak_cache", MODE_PRIVATE).all.isEmpty())
        // The streak cache is emptied, but today's seeded values reach the streak provider first:
        // duration 600 and longest streak 9 are read back from today's row.
        activity.contentResolver.query(Uri.withAppendedPath(StreakContract.DailyStreaks.contentUri, today), null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(600L, it.getLong(it.getColumnIndexOrThrow("duration")))
            assertEquals(9, it.getInt(it.getColumnIndexOrThrow("longest_streak")))
        }

        // The logout starts SliderActivity with a logout extra and finishes this activity;
        // building SliderActivity from that same intent shows the limit message with the count 1
        // from deviceLimit.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SliderActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("logout", false))
        assertTrue(activity.isFinishing)
        val slider = Robolectric.buildActivity(SliderActivity::class.java, intent).setup().get()
        assertEquals("This account is already in use on 1 devices. Log out on one of them to continue here.",
            slider.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun failedCallNeverRestricts() {
        prefs.edit().putBoolean("infinity_device_restricted", true).commit()
        // Points RestClient at a different base path on the running server; the check must still
        // end with the flag false.
        System.setProperty(RestClient.BASE_URL_PROPERTY, "http://localhost:${backend.port}/missing/")
        check("device-a")
        assertFalse(prefs.getBoolean("infinity_device_restricted", true))
        prefs.edit().putBoolean("infinity_device_restricted", true).commit()
        // With the server stopped the call cannot connect, yet both the running flag and the
        // restriction must end false.
        backend.stop()
        check("device-a")
        assertFalse(AppSessionUtil.isDeviceCheckRunning)
        assertFalse(prefs.getBoolean("infinity_device_restricted", true))
    }
}
