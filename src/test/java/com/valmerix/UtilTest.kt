/*
 * Robolectric tests of helpers from com.valmerix.util. Each test builds its input directly, such
 * as a view, a paint, an animator, a bitmap or Course objects parsed with Gson, and passes it to
 * one helper. It then checks the visible outcome, except for the clip path, which is read through
 * reflection. The class runs in native graphics mode so that bitmaps, paths and regions hold real
 * pixels and shapes the assertions can inspect.
 */
package com.valmerix

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Region
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.gson.Gson
import com.valmerix.datamodels.Course
import com.valmerix.util.CircleCropTransformation
import com.valmerix.util.CircularProgressBar
import com.valmerix.util.CourseQuantityFilter
import com.valmerix.util.FilterPredicate
import com.valmerix.util.LambdaPredicate
import com.valmerix.util.NetworkChecker
import com.valmerix.util.UnderlineLinkSpan
import com.valmerix.util.ViewAnimationUpdater
import com.valmerix.util.ViewUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.stream.Collectors

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UtilTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun offlineCheckReturnsFalseAndShowsAlert() {
        // Only the connectivity answer is faked; with the application context the check returns
        // false, and the alert is checked only with an activity context.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        NetworkChecker.appContext = context
        assertFalse(NetworkChecker.instance.checkNetworkConnection())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // appContext is static, so the activity replaces the application context before the second
        // call.
        NetworkChecker.appContext = activity
        assertFalse(NetworkChecker.instance.checkNetworkConnection())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The alert's message is the error_internet_connection string.
        assertEquals(activity.getString(R.string.error_internet_connection), dialog.findViewById<TextView>(android.R.id.message)!!.text)
    }

    @Test
    fun textHelpers() {
        // Outer whitespace is trimmed, and the inner runs of blank lines turn into no-break spaces
        // after the first two parts and into one newline before the last, as the expected string
        // shows.
        assertEquals("1)\u00A0What:\u00A0is\nthis?", ViewUtils.cleanText("  1) \n\nWhat:\n\nis\n\nthis?\n "))
        assertEquals("", ViewUtils.cleanText(""))
        // Each space-separated word gets a capital first letter and lower case after it, text
        // after a hyphen stays lower case, and null gives the empty string.
        assertEquals("Hello World-wide", ViewUtils.toTitleCase("hELLO wORLD-WIDE"))
        assertEquals("", ViewUtils.toTitleCase(null))
        // Five slots in a fixed order, each read as name plus time.
        assertEquals(listOf("Early-Bird 6:00 AM", "Morning 9:00 AM", "Afternoon 3:00 PM", "Evening 6:00 PM", "Night 9:00 PM"),
            ViewUtils.getTimeSlots().map { it.name + " " + it.time })
    }

    @Test
    fun listViewFitsItsVisibleRows() {
        val list = ListView(context)
        list.layoutParams = ViewGroup.LayoutParams(100, 10)
        list.dividerHeight = 4
        list.adapter = object : BaseAdapter() {
            override fun getCount() = 3
            override fun getItem(position: Int) = position
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?) = View(context).apply {
                minimumHeight = 50
                visibility = if (position == 2) View.GONE else View.VISIBLE
            }
        }
        // Rows are 50 px high with 4 px dividers and the third row is GONE, so 108 is the two
        // visible rows (100) plus 8 px of dividers; the hidden row adds no height.
        ViewUtils.fitListViewHeight(list)
        assertEquals(108, list.layoutParams.height)
        list.adapter = android.widget.ArrayAdapter<String>(context, 0)
        ViewUtils.fitListViewHeight(list)
        // An adapter with no items sets the height to 0.
        assertEquals(0, list.layoutParams.height)
    }

    @Test
    fun linkSpanIsBoldAndUnderlinedOnRequest() {
        val paint = TextPaint()
        val span = UnderlineLinkSpan()
        // The span sets its fixed color and a bold typeface on every call, but underlines only
        // once underlined is true.
        span.updateDrawState(paint)
        assertEquals(Color.parseColor("#113251"), paint.color)
        assertTrue(paint.typeface.isBold)
        assertFalse(paint.isUnderlineText)
        span.underlined = true
        span.updateDrawState(paint)
        assertTrue(paint.isUnderlineText)
    }

    @Test
    fun animationUpdatesProgressOrCorners() {
        // The value at half the duration depends on the animator's default interpolator, so the
        // test compares against animatedValue rather than a fixed number.
        val animator = ValueAnimator.ofFloat(0f, 40f).apply { duration = 100; currentPlayTime = 50 }
        val bar = CircularProgressBar(context)
        // Type 0 copies the animated value into the progress bar's progress.
        ViewAnimationUpdater(0, bar).onAnimationUpdate(animator)
        assertEquals(animator.animatedValue as Float, bar.progress, 0f)

        val layout = ClippableRoundedCornerLayout(context)
        layout.layout(0, 0, 100, 100)
        // Type 1 reshapes the layout's clip: afterwards the center lies inside it and the point
        // (1, 1) near the corner lies outside.
        ViewAnimationUpdater(1, layout).onAnimationUpdate(animator)
        // The path field is private, so reflection reads it, and setPath turns it into a Region
        // limited to the 100 by 100 bounds.
        val path = ClippableRoundedCornerLayout::class.java.getDeclaredField("path").apply { isAccessible = true }
        val clip = Region().apply { setPath(path.get(layout) as android.graphics.Path, Region(0, 0, 100, 100)) }
        assertTrue(clip.contains(50, 50))
        assertFalse(clip.contains(1, 1))
    }

    @Test
    fun circleCropOfNonSquareBitmap() {
        val source = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // A 300 by 200 source gives a 200 by 200 result, the shorter side; the center stays red
        // and a pixel near the corner becomes transparent.
        val circle = CircleCropTransformation().transform(source)
        assertEquals(200, circle.width)
        assertEquals(200, circle.height)
        assertEquals(Color.RED, circle.getPixel(100, 100))
        assertEquals(Color.TRANSPARENT, circle.getPixel(2, 2))
    }

    @Test
    fun courseFiltersKeepPositiveCounts() {
        // Of the counts 0, 3, -1 and 1, either predicate wrapper keeps only the positive ones, 3
        // and 1, in their original order.
        val courses = listOf(0, 3, -1, 1).map { Gson().fromJson("{\"count\":$it}", Course::class.java) }
        val kept = { p: java.util.function.Predicate<Course> -> courses.stream().filter(p).map { it.getCount() }.collect(Collectors.toList()) }
        assertEquals(listOf(3, 1), kept(LambdaPredicate(CourseQuantityFilter.positiveCountFilter)))
        assertEquals(listOf(3, 1), kept(FilterPredicate(CourseQuantityFilter.positiveCountFilter)))
    }
}
