/*
 * A single Robolectric test runs one fixed sequence: it commits the seeded preferences, then calls
 * startBackend, and only then builds the activity, so the app finds both from its first lifecycle
 * call. It then waits and scrolls, optionally swaps in the Explore fragment, and reads the results
 * back from the same activity window. printTexts is the recursive walk behind the text listing.
 */
package com.valmerix.example

import android.content.Context.MODE_PRIVATE
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valmerix.R
import com.valmerix.fragment.ExploreFragment
import com.valmerix.fragment.LearnDiscoverActivity
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.idleUntil
import com.valmerix.startBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * Does the host's part and no more: starts the backend stand-in, seeds the app's preferences from
 * the file named by -Dexample.prefs (each top-level key is a preferences file), launches the app,
 * scrolls the Learn screen to the end, with -Dexample.screen=explore opens the Explore screen,
 * prints the analytics events and the texts shown, and saves target/<screen>-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LearnScreenExample {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val seed = Gson().fromJson(File(System.getProperty("example.prefs", "example/prefs.json")).readText(), JsonObject::class.java)
        for ((file, values) in seed.entrySet()) {
            val editor = app.getSharedPreferences(file, MODE_PRIVATE).edit()
            for ((key, value) in values.asJsonObject.entrySet()) {
                // Each value must be a JSON primitive, since Gson's asJsonPrimitive throws on an
                // array, an object or null and so fails the run.
                val raw = value.asJsonPrimitive
                when {
                    raw.isBoolean -> editor.putBoolean(key, raw.asBoolean)
                    // A whole number goes in as Int only when it survives the Int round trip: 5
                    // gives 5 both ways, so putInt, while 3000000000 truncates to -1294967296 as
                    // an Int, so it falls through to putLong.
                    raw.isNumber && raw.asLong == raw.asInt.toLong() -> editor.putInt(key, raw.asInt)
                    raw.isNumber -> editor.putLong(key, raw.asLong)
                    else -> editor.putString(key, raw.asString)
                }
            }
            // commit writes synchronously, so the values are in place before the activity is built
            // below.
            editor.commit()
        }
        val backend = startBackend()
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimOperatorName("")
        // setup() takes the activity through create, start and resume, so the fragment container
        // is filled by the next line.
        val activity = Robolectric.buildActivity(LearnDiscoverActivity::class.java).setup().get()
        val learn = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as LearnFragmentNew
        idleUntil(3000) { learn.courseKeys.isNotEmpty() }
        // These are 61 positions, 0, 50 and so on up to 3000, then 700, 100 and 3000 again, so the
        // screen is scrolled back up before it ends at the bottom.
        for (y in (0..3000 step 50) + listOf(700, 100, 3000)) {
            learn.binding.scrollView.scrollTo(0, y)
            idleUntil(200) { false }
        }
        idleUntil(3000) { false }
        val screen = System.getProperty("example.screen", "learn")
        if (screen == "explore") {
            activity.replaceFragment(ExploreFragment(), "explore")
            idleUntil(3000) { false }
        }

        println("Analytics events:")
        ShadowLog.getLogsForTag("FirebaseAnalytics").forEach { println("  " + it.msg) }
        println("Texts shown:")
        printTexts(activity.window.decorView)
        val decor = activity.window.decorView
        // The decor view must already have a nonzero size, because createBitmap rejects a zero
        // width or height.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/$screen-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to target/$screen-screen.png")
        backend.stop()
    }

    private fun printTexts(view: View) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
