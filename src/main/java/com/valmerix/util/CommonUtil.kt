package com.valmerix.util

import android.app.Activity
import android.app.job.JobScheduler
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valmerix.constant.AppConstants
import com.valmerix.sqlite.StreakContract
import java.util.Date

object CommonUtil {

    /**
     * The first `length` characters, trimmed of surrounding blanks and line breaks.
     */
    @JvmStatic
    fun formatText(length: Int, text: String): String {
        return text.take(length).trim()
    }

    @JvmStatic
    fun isNetworkAvailable(activity: Activity): Boolean {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /** WIFI, MOBILE or NONE. */
    @JvmStatic
    fun getConnectionMode(activity: Activity): String {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
        return when {
            capabilities == null -> "NONE"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            else -> "NONE"
        }
    }

    /**
     * Writes the streak cached in pref_streak_cache to StreakProvider's row of that day (update,
     * else insert), when the cache holds that day's streak.
     */
    @JvmStatic
    fun syncStreakDate(activity: Activity, date: Date) {
        val cache = activity.getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE)
        val day = AppConstants.dateFormat.format(date)
        if (cache.getString("streak_date", null) != day || !cache.contains("duration")) return
        val values = ContentValues().apply {
            put("date", day)
            put("duration", cache.getLong("duration", 0))
            put("streak_count", cache.getInt("streak_count", 0))
            put("longest_streak", cache.getInt("longest_streak", 0))
        }
        val resolver = activity.contentResolver
        val row = Uri.withAppendedPath(StreakContract.DailyStreaks.contentUri, day)
        if (resolver.update(row, values, null, null) == 0) {
            resolver.insert(StreakContract.DailyStreaks.contentUri, values)
        }
    }

    /** Clears the saved user data that UserDataProvider serves. */
    @JvmStatic
    fun clearUserData(activity: Activity) {
        activity.getSharedPreferences("com.valmerix.class9user_data", Context.MODE_PRIVATE).edit().clear().apply()
    }

    /** Ends the web session: its cookies go. */
    @JvmStatic
    fun resetUserSession(activity: Activity) {
        ViewUtils.clearCookies()
    }

    /** Cancels the reminders scheduled as jobs. */
    @JvmStatic
    fun resetUserReminders(activity: Activity) {
        (activity.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?)?.cancelAll()
    }

    /** Empties the app's cache folder. */
    @JvmStatic
    fun resetUserCache(activity: Activity) {
        activity.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Removes the signed-in user's keys of the main preferences that the logout leaves. */
    @JvmStatic
    fun resetAppPreferences(prefs: SharedPreferences, resolver: ContentResolver) {
        prefs.edit().remove("CheckDeviceAPICount").remove("practiceReviseCourseId")
            .remove("practiceReviseCourseName").remove("practiceReviseCourseImage").apply()
    }

    /** Opens the link of the banner kept under "banner_data" ({"link": ...}), if there is one. */
    @JvmStatic
    fun handleBannerClick(activity: Activity, prefs: SharedPreferences) {
        val banner = Gson().fromJson(prefs.getString("banner_data", null) ?: return, JsonObject::class.java)
        val link = banner?.get("link")?.asString ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
