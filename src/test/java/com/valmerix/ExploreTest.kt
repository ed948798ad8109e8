/*
 * Robolectric tests of how ExploreFragment fills its category list. When nothing is cached or the
 * cache is too old, it loads the list from the local backend. Otherwise it shows the
 * "explore_categories" preference without a call. Each test opens the fragment inside
 * LearnDiscoverActivity and reads the names back from its ListView adapter. The time of the last
 * call is stored under EXPLORESCREENCATEGORY_API_CALL_DATE to the minute, and the tests write and
 * parse it in that same format.
 */
package com.valmerix

import android.content.Context.MODE_PRIVATE
import android.os.Looper
import android.widget.ListView
import com.valmerix.fragment.ExploreFragment
import com.valmerix.fragment.LearnDiscoverActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(LearnDiscoverActivity.PREFS, MODE_PRIVATE)
    private val backend = startBackend()
    private val fromBackend = listOf("Algebra", "Physics", "History", "Grammar")

    @After
    fun stop() = backend.stop()

    /**
     * For example, 5 hours moves the time 18,000,000 ms earlier before formatting.
     */
    private fun hoursAgo(hours: Int) =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(System.currentTimeMillis() - hours * 3_600_000L)

    private fun assertCalledNow() {
        // The stored time keeps whole minutes only, so up to 59 seconds are lost; the two-minute
        // window covers that plus the test's own run time.
        val stored = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).parse(prefs.getString("EXPLORESCREENCATEGORY_API_CALL_DATE", "")!!)!!
        assertTrue(System.currentTimeMillis() - stored.time < 120_000)
    }

    /** Opens Explore as the app does and waits for `count` names; returns them. */
    private fun openExplore(count: Int): List<String> {
        val activity = Robolectric.buildActivity(LearnDiscoverActivity::class.java).setup().get()
        val explore = ExploreFragment()
        activity.replaceFragment(explore, "explore")
        // Idling lets pending fragment work run before requireView is called.
        shadowOf(Looper.getMainLooper()).idle()
        val list = explore.requireView() as ListView
        // The backend's answer arrives on another thread, so the list is polled until it holds
        // exactly count items.
        idleUntil { (list.adapter?.count ?: 0) == count }
        return (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
    }

    @Test
    fun nothingCachedFetchesShowsAndStoresTheCallDate() {
        assertEquals(fromBackend, openExplore(4))
        assertCalledNow()
        assertEquals(true, prefs.getString("explore_categories", "")!!.contains("Grammar"))
    }

    @Test
    fun freshCacheIsShownWithoutACall() {
        val date = hoursAgo(5)
        prefs.edit().putString("explore_categories", "{\"categories\":[{\"name\":\"Cached\"}]}")
            .putString("EXPLORESCREENCATEGORY_API_CALL_DATE", date).commit()
        assertEquals(listOf("Cached"), openExplore(1))
        // The condition is never true, so this waits the full 500 ms, giving any call time to
        // overwrite the stored date.
        idleUntil(500) { false }
        assertEquals(date, prefs.getString("EXPLORESCREENCATEGORY_API_CALL_DATE", ""))
    }

    @Test
    fun cacheSixHoursOldIsFetchedAgain() {
        prefs.edit().putString("explore_categories", "{\"categories\":[{\"name\":\"Cached\"}]}")
            .putString("EXPLORESCREENCATEGORY_API_CALL_DATE", hoursAgo(6)).commit()
        // Together with the five-hour case, this puts the refresh threshold between five and six
        // hours.
        assertEquals(fromBackend, openExplore(4))
        assertCalledNow()
    }
}
