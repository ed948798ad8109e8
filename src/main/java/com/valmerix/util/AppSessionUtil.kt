package com.valmerix.util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.valmerix.constant.AppConstants
import com.valmerix.datamodels.Course
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AppSessionUtil {
    /** The offer's end in ms, kept in the main preferences: the timer counts down to it. */
    const val OFFER_END_KEY = "offer_end_time"

    /** The app's main preferences, set at the start. */
    var prefs: SharedPreferences? = null
    var defaultPreferences: SharedPreferences? = null
    var isDeviceCheckRunning = false

    /**
     * True when the "yyyy-MM-dd HH:mm" call was on an earlier day than today, so the day's call
     * count starts again.
     */
    fun shouldResetApiCount(lastCall: String): Boolean =
        lastCall.take(10) < AppConstants.dateFormat.format(Date())

    /** The day the offer ends. */
    fun getOfferValidTill(): String =
        SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date(prefs!!.getLong(OFFER_END_KEY, 0)))

    fun saveCourse(activity: Activity, course: Course) {
        recentCoursePrefs(activity).edit().putString("course", Gson().toJson(course)).apply()
    }

    fun saveNextCourses(activity: Activity, next: Course?, second: Course?, third: Course?) {
        recentCoursePrefs(activity).edit().putString("next_courses", Gson().toJson(listOfNotNull(next, second, third))).apply()
    }

    private fun recentCoursePrefs(activity: Activity) = activity.getSharedPreferences("recent_course", Context.MODE_PRIVATE)

    /** Posts the ids with the user's token to the backend, which records them. */
    fun sendCourseIds(activity: Activity, userCacheManager: UserCacheManager, courseIds: ArrayList<String>) {
        RestClient.getApiService().saveRecentCourses(userCacheManager.getToken(), courseIds.joinToString(","))
            .enqueue(object : ResponseResolver<Void>(activity, "SaveRecentCourses", courseIds.toString()) {
                override fun success(response: Void?) {}

                override fun onError(error: APIError) {}
            })
    }
}
