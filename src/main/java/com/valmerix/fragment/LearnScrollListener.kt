/*
 * Tracks how far the Learn screen is scrolled and which of its sections are on screen, logging
 * most analytics events once by setting flags held on the fragment. While the first banner is
 * visible it may also send a device check request, throttled by a daily-reset counter and a 15
 * minute gap kept in shared preferences, and guarded by the shared
 * AppSessionUtil.isDeviceCheckRunning flag. It shows or hides the coupon card between the banners
 * and the watch section. A tap on a course item moves that course to the front of the recent list,
 * saves it and its next courses, and opens it once its details load with access status 1.
 */
package com.valmerix.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.valmerix.base.BaseUtils
import com.valmerix.callback.ItemClickCallback
import com.valmerix.constant.AppConstants
import com.valmerix.datamodels.DeviceCheckResponse
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.AppSessionUtil
import com.valmerix.util.CommonUtil
import com.valmerix.util.DeviceRestrictionResolver
import com.valmerix.viewmodels.CourseDetailsViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import retrofit2.Call

/**
 * Holds no state of its own; every flag, preference and binding it uses belongs to the fragment it
 * was built with.
 */
class LearnScrollListener(private val learnFragment:LearnFragmentNew) : NestedScrollView.OnScrollChangeListener,
    ItemClickCallback {
    /**
     * Runs on every scroll change, so each block below either guards itself with a fragment flag
     * or is meant to repeat.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val binding = learnFragment.binding
        // NestedScrollView holds a single direct child, whose full height is needed to measure the
        // scroll range.
        val scrollViewHeight = v.getChildAt(0).height
        // Vertical offset as a fraction of the scroll range (the child's height less the view's),
        // e.g. 600 of 2400 gives 25.0 and the end gives 100.0. A child no taller than the view
        // gives NaN, Infinity or a negative value, which matches none of the bands below.
        val scrolledPercentage = (scrollY.toDouble() / (scrollViewHeight - v.height)) * 100

        // The bands exclude each other, so one call logs at most one milestone. A jump from 10 to
        // 60 logs only the 50 event. The 100 event needs exactly 100.0, the end of the range.
        if (scrolledPercentage >= 25 && scrolledPercentage < 50 && !learnFragment.isScrolled25) {
            learnFragment.analytics!!.logEvent("Learn_Screen_25_Scroll", null)
            learnFragment.isScrolled25 = true
        } else if (scrolledPercentage >= 50 && scrolledPercentage < 100 && !learnFragment.isScrolled50) {
            learnFragment.analytics!!.logEvent("Learn_Screen_50_Scroll", null)
            learnFragment.isScrolled50 = true
        } else if (scrolledPercentage == 100.0 && !learnFragment.isScrolled100) {
            learnFragment.analytics!!.logEvent("Learn_Screen_100_Scroll", null)
            learnFragment.isScrolled100 = true
        }

        // getLocalVisibleRect writes into this Rect each time it is called; the checks below act
        // only on its result, true when some part of the view is on screen.
        val scrollBounds = Rect()
        binding.offerBanner.getHitRect(scrollBounds)
        // The labelled run block lets return@deviceCheck leave only the device check, so the
        // section checks after it still run on the same scroll event.
        if (binding.bannerSection.banner1.getLocalVisibleRect(scrollBounds)) run deviceCheck@{
            // Throttled device check while the first banner is visible

            var apiCount: Int =
                learnFragment.sharedPreferences!!.getInt("CheckDeviceAPICount", 0)
            // The non-null assertion needs the stored value to be a string; a missing key yields
            // the empty default.
            val apiCallDateTime: String = learnFragment.sharedPreferences!!.getString(
                "CHECKDEVICE_API_CALL_DATE",
                ""
            )!!
            // With no stored call time the count is used as read. When shouldResetApiCount allows
            // it, counting starts again from 0, and the reset is saved only if a request is then
            // attempted.
            if (apiCallDateTime.isNotEmpty()) {
                if (AppSessionUtil.shouldResetApiCount(apiCallDateTime)) apiCount = 0
            }

            //If device check already performed, then do not repeat API call.
            if (!learnFragment.isDeviceCheckEnabled || AppSessionUtil.isDeviceCheckRunning || (apiCount >= 20)) return@deviceCheck

            // diff calculation
            if (!TextUtils.isEmpty(
                    learnFragment.sharedPreferences!!
                        .getString("CHECKDEVICE_API_CALL_DATE", "")
                )
            ) {
                // Minutes are elapsed milliseconds divided by 60000 and truncated. A call stored
                // at 10:00, the minute precision of the pattern, and a scroll at 10:14:59 give 14
                // and stop here; at 10:15:00 they give 15 and continue.
                val csDateTime: String? = learnFragment.sharedPreferences!!
                    .getString("CHECKDEVICE_API_CALL_DATE", "")
                if (csDateTime!!.isEmpty()) return@deviceCheck
                val cSdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
                val date = cSdf.parse(csDateTime)
                val currentDate = Date()
                val diff = currentDate.time - date.time
                val minutes = diff / (1000 * 60)
                if (minutes < 15) return@deviceCheck
            }

            // Storing date time
            val dateTime =
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(Date())
            // The count and the time are saved before the network and token checks, so an attempt
            // that sends no request still counts toward the limit of 20 and restarts the 15 minute
            // gap.
            learnFragment.sharedPreferences!!.edit().putInt(
                "CheckDeviceAPICount",
                (apiCount + 1)
            ).apply()
            learnFragment.sharedPreferences!!.edit()
                .putString("CHECKDEVICE_API_CALL_DATE", dateTime).apply()

            // The event name holds the user id and the count before it is raised, e.g. user 42
            // with count 3 gives "CDA..42--3".
            learnFragment.analytics!!.logEvent("CDA.." + learnFragment.userCacheManager!!.getUserId() + "--$apiCount", null)

            // Set before any request, so a second scroll cannot start another check. This listener
            // clears it only on the paths that send nothing; once the call is enqueued it stays
            // set here.
            AppSessionUtil.isDeviceCheckRunning = true

            val activity: FragmentActivity = learnFragment.requireActivity()
            val userCacheManager = learnFragment.userCacheManager!!
            if (!CommonUtil.isNetworkAvailable(activity)) {
                AppSessionUtil.isDeviceCheckRunning = false
            } else {
                // Kept in the shared AppSessionUtil field, which is read back below for the
                // advertiser id.
                AppSessionUtil.defaultPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
                // If the telephony service is unavailable, the carrier name is sent as empty.
                val telephonyManager = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                val simOperatorName: String
                // Besides filling the request, the carrier name and network country ISO are copied
                // into the global AppConstants fields.
                if (telephonyManager != null) {
                    simOperatorName = telephonyManager.simOperatorName
                    AppConstants.carrierName = telephonyManager.simOperatorName
                    AppConstants.networkCountryIso = telephonyManager.networkCountryIso
                } else {
                    simOperatorName = ""
                }
                if (TextUtils.isEmpty(userCacheManager.getToken())) {
                    AppSessionUtil.isDeviceCheckRunning = false
                } else {
                    val connectionMode = CommonUtil.getConnectionMode(activity)
                    // Each add passes the value first and the parameter name second.
                    val builder = CommonParams.Builder()
                    builder.add(userCacheManager.getToken(), "token")
                    builder.add("YOUR_API_KEY", "apiKey")
                    builder.add(AppSessionUtil.defaultPreferences!!.getString("AndroidAdvertiserId", ""), "androidId")
                    builder.add(Build.VERSION.RELEASE, "androidVersion")
                    builder.add("4.9.0_class9", "appVersion")
                    builder.add(simOperatorName, "carrierName")
                    builder.add(connectionMode, "connectionMode")
                    builder.add(Build.BRAND, "brand")
                    builder.add(Build.MODEL, "model")
                    builder.add(Build.MANUFACTURER, "manufacturer")
                    val params = CommonParams(builder)
                    val call: Call<DeviceCheckResponse> =
                        RestClient.getApiService().checkDeviceUseAllowed(params.getMap())
                    // The request runs asynchronously; DeviceRestrictionResolver receives the
                    // activity, the user cache and the parameters as text to handle the response.
                    call.enqueue(DeviceRestrictionResolver(activity, userCacheManager, params.toString()))
                }
            }
        }
        // isCouponVisible is set by this listener once the watch section has been on screen, so
        // the coupon card can show only after that, and only while banner 2 or 3 is visible.
        if (((binding.bannerSection.banner3.getLocalVisibleRect(scrollBounds)
                    || binding.bannerSection.banner2.getLocalVisibleRect(
                scrollBounds
            )) && learnFragment.isCouponVisible)
        ) {
            binding.offerCard.couponCard.visibility=View.VISIBLE
            if (!learnFragment.userCacheManager!!.isSubscribed()) {
                binding.offerCard.couponCard.visibility=View.VISIBLE
                // A non-empty PERCENTAGE_OFF wins, e.g. "20%" gives "FLAT 20% off valid till ...";
                // when it is empty the converted coupon amount is shown instead.
                val value = if (learnFragment.sharedPreferences!!.getString(
                        "PERCENTAGE_OFF",
                        ""
                    )!!.isEmpty()
                ) {
                    learnFragment.sharedPreferences!!.getString("converted_coupon_amount", "")
                } else {
                    learnFragment.sharedPreferences!!.getString("PERCENTAGE_OFF", "")
                }
                binding.offerCard.couponText.text =
                    "FLAT $value off valid till ${AppSessionUtil.getOfferValidTill()}"
                // Both click listeners are attached again on every scroll event that reaches this
                // branch.
                binding.offerCard.couponButton.setOnClickListener(
                    OfferClickListener(
                        learnFragment,
                        0
                    )
                )
                binding.offerCard.couponLayout.setOnClickListener(OfferLayoutClickListener())

            } else {
                binding.offerCard.couponCard.visibility=View.GONE
            }
        }
        // Runs after the coupon block, so on an event where the watch section and a banner are
        // both visible, the card ends up hidden.
        if (binding.watchSection.container.getLocalVisibleRect(scrollBounds)) {
            learnFragment.isCouponVisible=true
            binding.offerCard.couponCard.visibility=View.GONE
        }
        // Each of these one-shot checks logs its event only the first time the section is seen,
        // then its fragment flag blocks it until the fragment resets that flag.
        if (binding.recentViewedSection.layout.getLocalVisibleRect(scrollBounds)) {
            if (!learnFragment.isRecentViewedLogged) {
                learnFragment.isRecentViewedLogged = true
                learnFragment.analytics!!.logEvent("Learn_Screen_RecentViewed_Visibl", null)
            }
        }
        // Called on every scroll event while the section is visible, not just once.
        if (binding.lottieSection.container.getLocalVisibleRect(scrollBounds)) {
            binding.lottieSection.animationView.playAnimation()
        }

        if (binding.callSection.layout.getLocalVisibleRect(scrollBounds)) {
            if (!learnFragment.isCallPopupLogged) {
                learnFragment.isCallPopupLogged = true
                learnFragment.analytics!!.logEvent("Learn_scheduleCall_popup_view", null)
            }
        }

        if (binding.watermarkSection.layout.getLocalVisibleRect(scrollBounds)) {
            if (!learnFragment.isWatermarkLogged) {
                learnFragment.analytics!!.logEvent("LearnScr_Watermark_Footer", null)
                learnFragment.isWatermarkLogged = true
            }
        }

        if (binding.inviteSection.container.getLocalVisibleRect(scrollBounds)) {
            if (!learnFragment.isInviteLogged) {
                learnFragment.isInviteLogged = true
                learnFragment.analytics!!.logEvent("LearnScr_invite_friend_view", null)
            }
        }

        if (binding.streaksView.getLocalVisibleRect(scrollBounds)) {
            if (!learnFragment.isStreaksLogged) {
                learnFragment.isStreaksLogged = true
                learnFragment.analytics!!.logEvent("LearnScr_streaks_view", null)
            }
        }

        if (binding.otherOptionsSection.container.getLocalVisibleRect(scrollBounds)) {
            if (!learnFragment.isOtherOptionsLogged) {
                learnFragment.isOtherOptionsLogged = true
                learnFragment.analytics!!.logEvent("LearnScr_other_options_view", null)
            }
        }
        if (binding.emoneySection.card.getLocalVisibleRect(scrollBounds)) {
            if (!learnFragment.isEmoneyLogged) {
                learnFragment.analytics!!.logEvent("LearnScr_Emoney_view", null)
                learnFragment.isEmoneyLogged = true
            }
        }

        if (binding.weaknessSection.layout.getLocalVisibleRect(scrollBounds)) {
            if (!learnFragment.isWeaknessLogged) {
                learnFragment.analytics!!.logEvent("LearnScr_improve_weakness_view", null)
                learnFragment.isWeaknessLogged = true
            }
        }

        // Unlike the one-shot watermark event above, onFooterVisible runs on every scroll event
        // while the footer is on screen.
        if (binding.watermarkSection.layout.getLocalVisibleRect(scrollBounds)) {
            // WaterMark visible
            learnFragment.onFooterVisible()
        }
    }

    /**
     * pos is checked against the size of courseMap, and the course is found through courseKeys at
     * that position; the non-null assertion needs the key to be in the map.
     */
    override fun onItemClick(pos: Int, v: View) {
        if (pos > -1 && pos < learnFragment.courseMap.size) {
            var recentCourse = learnFragment.courseMap[learnFragment.courseKeys[pos]]!!
            val bundle = Bundle()
            // The index is stored as a string, e.g. position 2 gives "2".
            bundle.putString("Clicked_Index", pos.toString())

            learnFragment.analytics!!.logEvent("Learn_Screen_MyCourse_Click", bundle)
            // Moves the clicked course to the front, e.g. [A, B, C, D] with C clicked becomes [C,
            // A, B, D]. If the course is not in the list, remove changes nothing and it is still
            // put at the front.
            learnFragment.recentCourses!!.remove(recentCourse)
            learnFragment.recentCourses!!.add(0, recentCourse)
            // Three separate edits store the course id, title and image for the practice and
            // revise features to read.
            learnFragment.sharedPreferences!!.edit()
                .putString("practiceReviseCourseId", recentCourse.getCourseId()).apply()
            learnFragment.sharedPreferences!!.edit()
                .putString("practiceReviseCourseName", recentCourse.getTitle()).apply()
            learnFragment.sharedPreferences!!.edit()
                .putString("practiceReviseCourseImage", recentCourse.getImage())
                .apply()


            // Any exception while saving is printed and swallowed, so the course still opens and
            // tracking still runs.
            try {
                AppSessionUtil.saveCourse(learnFragment.requireActivity(), recentCourse)

                if ((learnFragment.recentCourses?.size ?: 0) > pos) {

                    // The next courses are positions pos+1 to pos+3 of the reordered list. Each is
                    // null when past the end.
                    AppSessionUtil.saveNextCourses(
                        learnFragment.requireActivity(),
                        if (learnFragment.recentCourses!!.size > (pos + 1)) learnFragment.recentCourses!![pos + 1] else null,
                        if (learnFragment.recentCourses!!.size > (pos + 2)) learnFragment.recentCourses!![pos + 2] else null,
                        if (learnFragment.recentCourses!!.size > (pos + 3)) learnFragment.recentCourses!![pos + 3] else null
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A new view model is built per click and observed with the fragment as lifecycle
            // owner, so the observer stops when the fragment is destroyed.
            val viewModel = CourseDetailsViewModel(learnFragment.requireContext(), recentCourse.getCourseId())
            viewModel.courseData.observe(learnFragment, LearnFragmentNew.CourseObserver { course ->
                if (course != null) {
                    // Navigation happens only for access status 1; the fragment is set as the
                    // course callback before the new fragment replaces the current one.
                    if (course.getAccessStatus() == 1) {
                        learnFragment.isElai = course.getElai()
                        val viewCourseFragment = ViewCourseFragmentNew.newInstance(course)
                        viewCourseFragment.courseCallback = learnFragment
                        (learnFragment.requireActivity() as LearnDiscoverActivity).replaceFragment(
                            viewCourseFragment,
                            "learn_view_course_fragment"
                        )
                    }
                }
            })

            // Sends the ids at positions pos and pos + 1 of the reordered list, using "0" where
            // the list or an id is null; the second id is sent only if that position exists.
            if (BaseUtils.isTrackingEnabled(learnFragment.requireContext())) {
                val courseIds = ArrayList<String>()
                courseIds.add(learnFragment.recentCourses?.get(pos)?.getCourseId() ?: "0")
                if (pos + 1 < (learnFragment.recentCourses?.size ?: 0)) {
                    courseIds.add(learnFragment.recentCourses?.get(pos + 1)?.getCourseId() ?: "0")
                }

                AppSessionUtil.sendCourseIds(
                    learnFragment.requireActivity(),
                    learnFragment.userCacheManager!!,
                    courseIds
                )
            }
        }
    }
}
