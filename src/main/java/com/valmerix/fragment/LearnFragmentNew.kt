/*
 * Inflates FragmentLearnNewBinding in onCreateView, then wires the screen in onViewCreated. One
 * LearnScrollListener watches scrolling and also takes taps on course rows, the category banner's
 * card and close button get listeners, and an offer countdown starts. It then fetches the user's
 * courses, keeps them by id in courseMap with courseKeys as the row order, and adds one tappable
 * title row per course. Every member that touches views needs onCreateView to have set binding
 * first.
 */
package com.valmerix.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.R
import com.valmerix.callback.ItemClickCallback
import com.valmerix.databinding.FragmentLearnNewBinding
import com.valmerix.datamodels.Course
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.AppSessionUtil
import com.valmerix.util.UserCacheManager

/**
 * The Learn screen. LearnScrollListener tracks its scrolling and opens the tapped course; the
 * flags below keep each view event to one log.
 */
class LearnFragmentNew : Fragment(), CourseFragmentCallback {
    lateinit var binding: FragmentLearnNewBinding
    var analytics: FirebaseAnalytics? = null
    var sharedPreferences: SharedPreferences? = null
    var userCacheManager: UserCacheManager? = null

    var isScrolled25 = false
    var isScrolled50 = false
    var isScrolled100 = false
    var isRecentViewedLogged = false
    var isCallPopupLogged = false
    var isWatermarkLogged = false
    var isInviteLogged = false
    var isStreaksLogged = false
    var isOtherOptionsLogged = false
    var isEmoneyLogged = false
    var isWeaknessLogged = false
    var isDeviceCheckEnabled = true
    var isCouponVisible = false

    /** The user's courses by course id, in the backend's order. */
    val courseMap = LinkedHashMap<String, Course>()
    /**
     * Holds the ids of courseMap in its order; a row's position is its index here.
     */
    val courseKeys = ArrayList<String>()
    /**
     * Holds a copy of courseMap's courses in the same order, rebuilt on each load.
     */
    var recentCourses: ArrayList<Course>? = null
    var isElai = false
    var remainingSeconds = 0L
    private var offerTimer: OfferCountdownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLearnNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics = FirebaseAnalytics.getInstance(requireContext())
        sharedPreferences = AppSessionUtil.prefs
        userCacheManager = UserCacheManager(requireContext())
        // The same listener handles scroll changes and, once passed to loadCourses, row taps.
        val listener = LearnScrollListener(this)
        binding.scrollView.setOnScrollChangeListener(listener)
        binding.lottieSection.animationView.setAnimation(R.raw.learn_animation)

        // The banner shows until that flag is set; with no stored value it stays visible.
        if (sharedPreferences!!.getBoolean("removeCategoryBannerShown", false)) {
            binding.categoryBanner.card.visibility = View.GONE
        }
        binding.categoryBanner.card.setOnClickListener(CategoryBannerClickListener(this, 0))
        binding.categoryBanner.close.setOnClickListener(CategoryBannerClickListener(this, 1))

        // The countdown span is the stored end time minus now. For example, an end 90,000 ms ahead
        // gives 90,000; with no stored end, the default 0 makes it minus the current time.
        offerTimer = OfferCountdownTimer(sharedPreferences!!.getLong(AppSessionUtil.OFFER_END_KEY, 0) - System.currentTimeMillis(), this)
        offerTimer!!.start()
        loadCourses(listener)
    }

    override fun onDestroyView() {
        // Stops the countdown started in onViewCreated along with the view it belongs to.
        offerTimer?.cancel()
        super.onDestroyView()
    }

    /** Hides the floating coupon card while the footer shows. */
    fun onFooterVisible() {
        binding.offerCard.couponCard.visibility = View.GONE
    }

    private fun loadCourses(callback: ItemClickCallback) {
        val token = userCacheManager!!.getToken()
        // Without a token, no request is made and no rows are added.
        if (token.isNullOrEmpty()) return
        RestClient.getApiService().getUserCourses(token).enqueue(object : ResponseResolver<List<Course>>(requireActivity(), "GetUserCourses", token) {
            override fun success(response: List<Course>?) {
                // A repeated id keeps its first place in the map and takes the later course. For
                // example, A, B, A2 gives keys A, B, with A mapped to A2.
                response.orEmpty().forEach { courseMap[it.getCourseId()] = it }
                courseKeys.clear()
                courseKeys.addAll(courseMap.keys)
                recentCourses = ArrayList(courseMap.values)
                // Rows follow courseKeys, so the position handed to the callback indexes
                // courseKeys, and through it courseMap.
                courseKeys.forEachIndexed { pos, key ->
                    binding.recentViewedSection.layout.addView(TextView(requireContext()).apply {
                        text = courseMap[key]!!.getTitle()
                        minHeight = resources.getDimensionPixelSize(R.dimen.course_row_height)
                        setOnClickListener { callback.onItemClick(pos, it) }
                    })
                }
            }

            // On failure, the section keeps whatever rows it had.
            override fun onError(error: APIError) {}
        })
    }

    /** Hands each course's details from CourseDetailsViewModel to the function. */
    class CourseObserver(private val onCourse: (Course?) -> Unit) : Observer<Course?> {
        override fun onChanged(course: Course?) = onCourse(course)
    }
}
