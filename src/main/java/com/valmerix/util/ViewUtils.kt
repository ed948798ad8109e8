/*
 * Static view and text helpers that Java can call through @JvmStatic and @JvmField: pixel
 * conversion, cookie clearing, question text cleanup, fixed reminder time slots, a package check,
 * ListView height fitting and title casing. They keep no state beyond the two shared helper
 * instances.
 */
package com.valmerix.util

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.widget.ListView
import com.valmerix.BuildConfig
import com.valmerix.datamodels.TimeSlot

object ViewUtils {

    @JvmField
    val uiHelper = DialogHelper()
    @JvmField
    val appHelper = LoadingHelper()
    @JvmStatic
    fun dpToPx(dp: Int): Int{
        val displayMetrics = Resources.getSystem().displayMetrics
        return (dp * displayMetrics.density).toInt()
    }

    @JvmStatic
    fun clearCookies() {
        try {
            // for API >=22
            Log.d("EditorActivity", "Using clearCookies code for API >=22")
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        }catch (e: Exception){}
    }

    @JvmStatic
    fun toPixels(context: Context, dp: Int): Int {
        val metrics = context.resources.displayMetrics
        return Math.round((metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT) * dp)
    }

    @JvmStatic
    fun cleanText(question: String): String {
        var question = question
        if (!TextUtils.isEmpty(question)) {
            question = question.replace("\\)\\s\n\n".toRegex(), ")\u00A0")
            question = question.replace("\\)\n\n".toRegex(), ")\u00A0")
            question = question.replace(":\\s\n\n".toRegex(), ":\u00A0")
            question = question.replace(":\n\n".toRegex(), ":\u00A0")
            question = question.replace("\n\n".toRegex(), "\n")
            question = CommonUtil.formatText(question.length, question)
        } else question = ""
        return question
    }

    @JvmStatic
    fun getTimeSlots(): ArrayList<TimeSlot> {
        val slots = ArrayList<TimeSlot>()
        slots.add(TimeSlot("Early-Bird", "6:00 AM"))
        slots.add(TimeSlot("Morning", "9:00 AM"))
        slots.add(TimeSlot("Afternoon", "3:00 PM"))
        slots.add(TimeSlot("Evening", "6:00 PM"))
        slots.add(TimeSlot("Night", "9:00 PM"))
        return slots
    }

    @JvmStatic
    fun isClass9Package(): Boolean {
        // True whenever the application id starts with com.valmerix, ignoring case.
        return BuildConfig.APPLICATION_ID.startsWith("com.valmerix", ignoreCase = true)
                || BuildConfig.APPLICATION_ID.startsWith("com.valmerix.innovate", ignoreCase = true)
    }

    @JvmStatic
    fun fitListViewHeight(listView: ListView) {
        val adapter = listView.adapter ?: return
        var totalHeight = 0
        for (i in 0 until adapter.count) {
            val listItem = adapter.getView(i, null, listView)
            listItem.measure(0, 0)
            if (listItem.visibility == View.VISIBLE)
                totalHeight += listItem.measuredHeight
        }
        val params = listView.layoutParams
        params.height = totalHeight + listView.dividerHeight * maxOf(adapter.count - 1, 0)
        listView.layoutParams = params
    }

    @JvmStatic
    fun toTitleCase(str: String?): String {
        if (str == null || str.isEmpty()) {
            return ""
        }
        val chars = str.toCharArray()
        var sb = StringBuilder("" + Character.toUpperCase(chars[0]))
        var i = 1
        val strLen = chars.size
        while (i < strLen) {
            sb.append(
                if (chars[i - 1] == ' ')
                    Character.toUpperCase(chars[i])
                else
                    Character.toLowerCase(chars[i])
            )
            i++
        }
        return sb.toString()
    }

}
