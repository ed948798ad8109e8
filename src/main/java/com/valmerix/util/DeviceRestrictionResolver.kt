/*
 * Handles the result of the device-allowed check request. Both outcomes clear
 * AppSessionUtil.isDeviceCheckRunning and log an analytics event tagged with the user id. A failed
 * request or an allowed device sets infinity_device_restricted to false. A refusal instead wipes
 * the signed-in state: notifications, Facebook login, a scheduled reminder alarm, many preference
 * files and keys, content-provider tables and the messaging token. It then sets the flag to true,
 * opens SliderActivity with the response attached and finishes the current activity.
 */
package com.valmerix.util

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.valmerix.constant.AppConstants
import com.valmerix.datamodels.DeviceCheckResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.service.EditProfileReminder
import com.valmerix.signin_signup.ui.SliderActivity
import com.valmerix.sqlite.CachedContentContract
import com.valmerix.sqlite.RecentContentContract
import com.valmerix.sqlite.SavedContentContract
import com.valmerix.sqlite.UserDataContract
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import java.util.Date

/**
 * key is passed to ResponseResolver together with the fixed name CheckDeviceUseAllowed;
 * cacheManager supplies the user id for analytics and has its cache cleared on refusal.
 */
class DeviceRestrictionResolver(
    private val activity: FragmentActivity,
    private val cacheManager: UserCacheManager,
    key: String
) : ResponseResolver<DeviceCheckResponse>(activity, "CheckDeviceUseAllowed", key) {

    /**
     * Runs when the request fails; the device is then left marked as not restricted rather than
     * signed out.
     */
    override fun onError(error: APIError) {
        AppSessionUtil.isDeviceCheckRunning = false
        AnalyticsHolder.firebaseAnalytics.logEvent("CDAFail.." + cacheManager.getUserId(), null)
        AppSessionUtil.prefs!!.edit().putBoolean("infinity_device_restricted", false).apply()
    }

    override fun success(response: DeviceCheckResponse?) {
        // Clearing the running flag first lets a later check start, whatever the response says.
        AppSessionUtil.isDeviceCheckRunning = false
        AnalyticsHolder.firebaseAnalytics.logEvent("CDASuccess.." + cacheManager.getUserId(), null)
        if (response!!.isAllowed()) {
            AppSessionUtil.prefs!!.edit().putBoolean("infinity_device_restricted", false).apply()
        } else {
            // From here every cleanup step runs inside one try block; the first exception stops
            // all remaining steps, including the navigation at the end, and is only printed.
            AnalyticsHolder.firebaseAnalytics.logEvent("App_device_restriction_triggered", null)
            AnalyticsHolder.activeDialog?.dismiss()
            try {
                // The streak preferences are read here because they are cleared further down, so
                // their date has to be taken first.
                val sharedPreferences = activity.getSharedPreferences("pref_streak_cache", MODE_PRIVATE)
                val prefsUserLevel = activity.getSharedPreferences("user_level", MODE_PRIVATE)
                val date = Date(System.currentTimeMillis())
                // With no stored streak_date, the default is today's date formatted by the same
                // AppConstants.dateFormat, so the parse below still has a value to read.
                val strDate = sharedPreferences.getString("streak_date", AppConstants.dateFormat.format(date))
                val prevDate = AppConstants.dateFormat.parse(strDate!!)
                CommonUtil.syncStreakDate(activity, prevDate)
                val notificationManager =
                    activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                notificationManager?.cancelAll()
                // Facebook logout is attempted only when a current access token exists.
                val accessToken = AccessToken.getCurrentAccessToken()
                if (accessToken != null) LoginManager.getInstance().logOut()
                // AlarmManager.cancel matches alarms by an equal intent, so this rebuilds a
                // broadcast PendingIntent for EditProfileReminder with request code 0 to cancel
                // any alarm set with that same intent.
                val pending = PendingIntent.getBroadcast(
                    activity,
                    0,
                    Intent(activity, EditProfileReminder::class.java),
                    PendingIntent.FLAG_IMMUTABLE
                )
                val manager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
                manager?.cancel(pending)
                CommonUtil.resetUserSession(activity)
                CommonUtil.resetUserReminders(activity)
                CommonUtil.resetUserCache(activity)
                cacheManager.clearUserCache()
                // commit writes synchronously, unlike the apply calls around it, which queue their
                // writes.
                cacheManager.preferences?.edit()?.remove("prefs_previous_login")?.commit()
                sharedPreferences.edit().clear().apply()
                activity.getSharedPreferences("user_data", MODE_PRIVATE).edit().clear().apply()
                activity.getSharedPreferences("phonenumber", MODE_PRIVATE).edit().clear().apply()
                activity.getSharedPreferences("profile_alarm", MODE_PRIVATE).edit().clear().apply()
                activity.getSharedPreferences("personal_chat_alarm", MODE_PRIVATE).edit().clear()
                    .apply()
                activity.getSharedPreferences("user_level", MODE_PRIVATE).edit().clear().apply()
                activity.getSharedPreferences("message_sent_pref", MODE_PRIVATE).edit().clear()
                    .apply()
                activity.getSharedPreferences("test_attempt_pref", MODE_PRIVATE).edit().clear()
                    .apply()
                activity.getSharedPreferences("question_view_pref", MODE_PRIVATE).edit().clear()
                    .apply()
                activity.getSharedPreferences("doc_video_view_pref", MODE_PRIVATE).edit().clear()
                    .apply()
                // Each key is removed through its own editor and apply; keys not listed here stay
                // in AppSessionUtil.prefs.
                AppSessionUtil.prefs!!.edit().remove("dynamic_test_count").apply()
                AppSessionUtil.prefs!!.edit().remove("infinity_time_long").apply()
                AppSessionUtil.prefs!!.edit().putBoolean("new_account", false).apply()
                AppSessionUtil.prefs!!.edit().remove("failed_status").apply()
                AppSessionUtil.prefs!!.edit().remove("recommended_tests").apply()
                AppSessionUtil.prefs!!.edit().remove("infinity_back_pressed").apply()
                AppSessionUtil.prefs!!.edit().remove("skip_test_instructions").apply()
                AppSessionUtil.prefs!!.edit().remove("catId").apply()
                AppSessionUtil.prefs!!.edit().remove("CHECKDEVICE_API_CALL_DATE").apply()
                AppSessionUtil.prefs!!.edit().remove("CHECKDEVICE_API_CALL_TIME").apply()
                AppSessionUtil.prefs!!.edit().remove("dynamic_test_alert").apply()
                AppSessionUtil.prefs!!.edit().remove("catName").apply()
                AppSessionUtil.prefs!!.edit().remove("initial_course_notification").apply()
                AppSessionUtil.prefs!!.edit().remove("banner_data").apply()
                AppSessionUtil.prefs!!.edit().remove("total_emoney").apply()
                AppSessionUtil.prefs!!.edit().remove("total_emoney_currency").apply()
                AppSessionUtil.prefs!!.edit().remove("progress_date").apply()
                AppSessionUtil.prefs!!.edit().remove("user_activation_read_doc").apply()
                AppSessionUtil.prefs!!.edit().remove("user_activation_attempt_test").apply()
                AppSessionUtil.prefs!!.edit().remove("user_activation_watch_video").apply()
                AppSessionUtil.prefs!!.edit().remove("user_activation_dynamic_test").apply()
                AppSessionUtil.prefs!!.edit().remove("user_activation_explore_course").apply()
                AppSessionUtil.prefs!!.edit().remove("USER_ACTIVATION_COMPLETE_PROFILE").apply()
                AppSessionUtil.prefs!!.edit().remove("user_activation_course").apply()
                AppSessionUtil.prefs!!.edit().remove("pref_has_opened_edit_profile").apply()
                AppSessionUtil.prefs!!.edit().remove("one_tap_cancel_count").apply()
                AppSessionUtil.prefs!!.edit().remove("learningTime").apply()
                AppSessionUtil.prefs!!.edit().remove("CorrectAnswer").apply()
                // The restriction flag is written as true here, the opposite of the value set on
                // the allowed and failure paths.
                AppSessionUtil.prefs!!.edit().putBoolean("infinity_device_restricted", true).apply()
                AppSessionUtil.prefs!!.edit().remove("total_emoney_currency").apply()
                AppSessionUtil.prefs!!.edit().remove("user_currency_converter").apply()
                prefsUserLevel.edit().clear().apply()
                CommonUtil.clearUserData(activity)
                // Each delete passes a null selection, asking the provider to delete all rows at
                // that URI.
                activity.contentResolver.delete(UserDataContract.ProfileEntry.CONTENT_URI, null, null)
                activity.contentResolver.delete(UserDataContract.ProgressEntry.CONTENT_URI, null, null)
                activity.contentResolver.delete(UserDataContract.HistoryEntry.CONTENT_URI, null, null)
                activity.contentResolver.delete(SavedContentContract.CONTENT_URI, null, null)
                activity.contentResolver.delete(RecentContentContract.CONTENT_URI, null, null)
                activity.contentResolver.delete(CachedContentContract.Entry.CONTENT_URI, null, null)
                // deleteToken asks Firebase to invalidate this installation's messaging token.
                FirebaseMessaging.getInstance().deleteToken()
                CommonUtil.resetAppPreferences(
                    AppSessionUtil.prefs!!,
                    activity.contentResolver
                )
                // SliderActivity receives logout set to true and the full response, serialized by
                // Gson as JSON, under device_limit; finish then removes this activity so back
                // navigation does not return to it.
                val bundle = Bundle()
                bundle.putBoolean("logout", true)
                bundle.putString("device_limit", Gson().toJson(response))
                val intent = Intent(activity, SliderActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
