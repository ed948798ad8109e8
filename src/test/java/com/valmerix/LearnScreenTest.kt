/*
 * Robolectric tests of LearnFragmentNew as LearnDiscoverActivity shows it when started with the
 * launcher intent, with the local backend answering calls. The tests drive the screen by scrolling
 * its scroll view and idling the main looper. They then check analytics events read from the
 * FirebaseAnalytics log tag, the device-use check and its throttling keys, the coupon and
 * offer-timer sections, the category banner, and the recently viewed courses. State is shared
 * through the LearnDiscoverActivity.PREFS file, the "user_cache" file and the static
 * AppSessionUtil flag, so each test seeds what it needs before calling start.
 */
package com.valmerix

import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import androidx.preference.PreferenceManager
import com.valmerix.fragment.LearnDiscoverActivity
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.ViewCourseFragmentNew
import com.valmerix.util.AppSessionUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LearnScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(LearnDiscoverActivity.PREFS, MODE_PRIVATE)
    private val user = app.getSharedPreferences("user_cache", MODE_PRIVATE)
    private val backend = startBackend()

    init {
        // The flag is static, so it is reset here; otherwise a value left by an earlier test would
        // carry into the assertions about it.
        AppSessionUtil.isDeviceCheckRunning = false
    }

    @After
    fun stop() = backend.stop()

    private fun start(): LearnDiscoverActivity {
        // Uses the launcher's intent so that the activity receives the same action and categories
        // as a real launch.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // A device answers "" without a SIM; Robolectric's default is null.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimOperatorName("")
        return Robolectric.buildActivity(LearnDiscoverActivity::class.java, launch).setup().get()
    }

    /**
     * Throws ClassCastException when the container holds any other fragment, such as
     * ViewCourseFragmentNew after a course opens.
     */
    private fun LearnDiscoverActivity.learn() = supportFragmentManager.findFragmentById(R.id.fragment_container) as LearnFragmentNew

    private fun LearnFragmentNew.scroll(y: Int) {
        binding.scrollView.scrollTo(0, y)
        // Idling lets the scroll listeners, and anything they post, run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Keeps the text before the first space of each message, which the tests compare as the event
     * name.
     */
    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg.substringBefore(' ') }

    @Test
    fun launcherShowsTheLearnScreen() {
        val learn = start().learn()
        // The identity holds because Android hands out one SharedPreferences instance per file
        // name in a process, so the fragment reads LearnDiscoverActivity.PREFS.
        assertTrue(learn.sharedPreferences === prefs)
        assertTrue(learn.binding.watermarkSection.layout.isShown)
    }

    @Test
    fun scrollingLogsMilestonesAndSectionsOnceAndPlaysTheAnimation() {
        val learn = start().learn()
        val animation = learn.binding.lottieSection.animationView
        assertEquals(0, animation.frame)
        // Two full passes, each visiting 61 positions from 0 to 3000 in steps of 50 and then
        // returning to 0.
        repeat(2) { for (y in 0..3000 step 50) learn.scroll(y); learn.scroll(0) }
        val once = listOf("Learn_Screen_25_Scroll", "Learn_Screen_50_Scroll", "Learn_Screen_100_Scroll", "Learn_Screen_RecentViewed_Visibl",
            "Learn_scheduleCall_popup_view", "LearnScr_Watermark_Footer", "LearnScr_invite_friend_view", "LearnScr_streaks_view",
            "LearnScr_other_options_view", "LearnScr_Emoney_view", "LearnScr_improve_weakness_view")
        // The sorted lists are compared with duplicates kept, so each of the eleven events must be
        // logged exactly once across both passes; the filter keeps both the Learn_ and LearnScr_
        // prefixes.
        assertEquals(once.sorted(), events().filter { it.startsWith("Learn") }.sorted())
        // The animation starts at frame 0 and has advanced after the scrolling.
        assertTrue(animation.frame > 0)
    }

    @Test
    fun deviceCheckRunsAgainstTheBackendWhileTheFirstBannerShows() {
        user.edit().putString("token", "demo-token").commit()
        prefs.edit().putBoolean("infinity_device_restricted", true).commit()
        val learn = start().learn()
        // A small scroll is enough to start the check, and the flag is true right after it because
        // the call is still in flight.
        learn.scroll(10)
        assertTrue(AppSessionUtil.isDeviceCheckRunning)
        idleUntil { !AppSessionUtil.isDeviceCheckRunning }
        assertFalse(prefs.getBoolean("infinity_device_restricted", true))
        // One completed check leaves CheckDeviceAPICount at 1.
        assertEquals(1, prefs.getInt("CheckDeviceAPICount", 0))
    }

    @Test
    fun deviceCheckIsThrottledAndNeedsATokenAndANetwork() {
        user.edit().putString("token", "demo-token").commit()
        val activity = start()
        val learn = activity.learn()
        // This is five minutes ago in the call-date format; with a count of 1, this recent date
        // blocks the next check, as the unchanged count shows.
        val recent = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(System.currentTimeMillis() - 5 * 60_000)
        prefs.edit().putString("CHECKDEVICE_API_CALL_DATE", recent).putInt("CheckDeviceAPICount", 1).commit()
        learn.scroll(10)
        assertEquals(1, prefs.getInt("CheckDeviceAPICount", 0))
        // Without any date, a count of 20 alone also blocks the check.
        prefs.edit().remove("CHECKDEVICE_API_CALL_DATE").putInt("CheckDeviceAPICount", 20).commit()
        learn.scroll(20)
        assertEquals(20, prefs.getInt("CheckDeviceAPICount", 0))

        prefs.edit().putInt("CheckDeviceAPICount", 0).commit()
        user.edit().remove("token").commit()
        // Without a token no check runs, yet the count still rises from 0 to 1.
        learn.scroll(30)
        assertFalse(AppSessionUtil.isDeviceCheckRunning)
        assertEquals(1, prefs.getInt("CheckDeviceAPICount", 0))

        prefs.edit().remove("CHECKDEVICE_API_CALL_DATE").commit()
        user.edit().putString("token", "demo-token").commit()
        // With no active network, the count rises to 2 and again no check runs.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        learn.scroll(40)
        assertFalse(AppSessionUtil.isDeviceCheckRunning)
        assertEquals(2, prefs.getInt("CheckDeviceAPICount", 0))
    }

    @Test
    fun couponShowsAfterTheWatchSectionOpensPlansAndHidesForSubscribers() {
        prefs.edit().putString("converted_coupon_amount", "Rs 500").putLong("offer_end_time", 4102488000000).commit()
        val learn = start().learn()
        val card = learn.binding.offerCard
        // Scrolling down to 700 and back up to 100 shows the coupon card.
        learn.scroll(700)
        learn.scroll(100)
        assertEquals(View.VISIBLE, card.couponCard.visibility)
        assertEquals("FLAT Rs 500 off valid till 01 Jan 2100", card.couponText.text.toString())
        // performClick returns true only when a click listener is attached, so the coupon layout
        // reacts to taps.
        assertTrue(card.couponLayout.performClick())

        card.couponButton.performClick()
        // The plans popup is the latest dialog, and dismissing it logs Popup_halfScr_plans_close
        // as the newest event.
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        popup.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Popup_halfScr_plans_close", events().last())

        // A deep scroll hides the card again, and once the user is subscribed it stays hidden even
        // back at 100.
        learn.scroll(3000)
        assertEquals(View.GONE, card.couponCard.visibility)
        user.edit().putBoolean("is_subscribed", true).commit()
        learn.scroll(100)
        assertEquals(View.GONE, card.couponCard.visibility)
    }

    @Test
    fun offerTimerCountsDownInBothLabelsAndHidesAtTheEnd() {
        // 3,630,500 ms is 1 h 0 min 30.5 s, and both labels show 01h 00m 30s, so the half second
        // is dropped.
        prefs.edit().putLong("offer_end_time", System.currentTimeMillis() + 3_630_500).commit()
        val learn = start().learn()
        assertEquals("Offer ends in: 01h 00m 30s", learn.binding.offerTimerSection.timerText.text.toString())
        assertEquals("Offer ends in: 01h 00m 30s", learn.binding.timerLabelSection.timerText.text.toString())
        // Advancing two hours of looper time runs every tick past the end, leaving the timer text
        // gone and remainingSeconds at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2))
        assertEquals(View.GONE, learn.binding.offerTimerSection.timerText.visibility)
        assertEquals(0L, learn.remainingSeconds)
    }

    @Test
    fun categoryBannerOpensItsLinkAndStaysClosed() {
        prefs.edit().putString("banner_data", "{\"link\":\"https://example.org/offer\"}").commit()
        val activity = start()
        val banner = activity.learn().binding.categoryBanner
        // Tapping the card opens the banner's link through an ACTION_VIEW intent.
        banner.card.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/offer", opened.dataString)
        banner.close.performClick()
        assertEquals(View.GONE, banner.card.visibility)
        // A newly started activity hides the banner too, so closing it is stored rather than kept
        // only in the view.
        assertEquals(View.GONE, start().learn().binding.categoryBanner.card.visibility)
    }

    @Test
    fun tappedCourseMovesFirstAndOpensWhenAccessible() {
        user.edit().putString("token", "demo-token").commit()
        val activity = start()
        val learn = activity.learn()
        // Waits for the four courses; child 0 of the section is its heading, so child 2 is the
        // second course.
        idleUntil { learn.courseKeys.size == 4 }
        val rows = learn.binding.recentViewedSection.layout
        assertEquals("Science", (rows.getChildAt(2) as android.widget.TextView).text)

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("tracking_enabled", false).commit()
        // With tracking_enabled false in the default preferences, this tap leaves the Learn
        // fragment in place and sends no recent courses to the backend, even after a second.
        rows.getChildAt(3).performClick()
        idleUntil(1000) { false }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is LearnFragmentNew)
        assertEquals(listOf<String>(), backend.getRecentCourseIds("demo-token"))

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("tracking_enabled", true).commit()
        rows.getChildAt(2).performClick()
        // Tapping Science moves c102 to the front of recentCourses and stores it as
        // practiceReviseCourseId; next_courses in the recent_course file lists c101.
        assertEquals(listOf("c102", "c103", "c101", "c104"), learn.recentCourses!!.map { it.getCourseId() })
        assertEquals("c102", prefs.getString("practiceReviseCourseId", ""))
        assertTrue(app.getSharedPreferences("recent_course", MODE_PRIVATE).getString("next_courses", "")!!.contains("c101"))
        // The course screen opens asynchronously, shows the course title, and reports back to the
        // Learn fragment through courseCallback.
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is ViewCourseFragmentNew }
        val shown = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ViewCourseFragmentNew
        assertEquals("Science", (shown.requireView() as android.widget.TextView).text)
        assertTrue(shown.courseCallback === learn)
        idleUntil { backend.getRecentCourseIds("demo-token").isNotEmpty() }
        // The backend receives c103 and c101 for this token, without the tapped c102 and without
        // c104.
        assertEquals(listOf("c103", "c101"), backend.getRecentCourseIds("demo-token"))

        activity.onBackPressedDispatcher.onBackPressed()
        // Going back rebuilds the Learn view, so the test waits for it and for rows beyond the
        // heading.
        idleUntil { activity.learn().view != null && activity.learn().binding.recentViewedSection.layout.childCount > 1 }
        val again = activity.learn().binding.recentViewedSection.layout
        // Child 0 is the section's heading.
        assertEquals(learn.courseMap.values.map { it.getTitle() }, (1 until again.childCount).map { (again.getChildAt(it) as android.widget.TextView).text.toString() })
        // Tapping the last row leaves next_courses as an empty JSON array.
        again.getChildAt(again.childCount - 1).performClick()
        assertEquals("[]", app.getSharedPreferences("recent_course", MODE_PRIVATE).getString("next_courses", ""))
    }
}
