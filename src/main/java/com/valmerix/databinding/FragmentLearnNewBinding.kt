/*
 * Looks up every view the Learn screen uses once, when the binding is built, and groups them into
 * small holder classes by screen section. Each lookup uses requireViewById, so a layout that lacks
 * an id, or holds a view of another type, makes inflate throw instead of leaving a null field. The
 * constructor is private, so inflate is the only way to build one.
 */
package com.valmerix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import com.airbnb.lottie.LottieAnimationView
import com.valmerix.R

/**
 * Hand-written view binding of fragment_learn_new.xml: the views the Learn screen works on.
 */
class FragmentLearnNewBinding private constructor(val root: View) {
    val scrollView: NestedScrollView = root.requireViewById(R.id.learn_scroll)
    val offerBanner: View = root.requireViewById(R.id.offer_banner)
    val bannerSection = BannerSection(root)
    val offerCard = OfferCard(root)
    /**
     * Sections made of one view are wrapped so callers reach that view as container, layout, card
     * or timerText.
     */
    val watchSection = Container(root.requireViewById(R.id.watch_section))
    val recentViewedSection = RecentViewedSection(root.requireViewById(R.id.recent_viewed_section))
    val lottieSection = LottieSection(root)
    val callSection = Layout(root.requireViewById(R.id.call_section))
    val watermarkSection = Layout(root.requireViewById(R.id.watermark_section))
    val inviteSection = Container(root.requireViewById(R.id.invite_section))
    val streaksView: View = root.requireViewById(R.id.streaks_view)
    val otherOptionsSection = Container(root.requireViewById(R.id.other_options_section))
    val emoneySection = Card(root.requireViewById(R.id.emoney_section))
    val weaknessSection = Layout(root.requireViewById(R.id.weakness_section))
    val categoryBanner = CategoryBanner(root)
    val offerTimerSection = TimerSection(root.requireViewById(R.id.offer_timer_text))
    val timerLabelSection = TimerSection(root.requireViewById(R.id.timer_label_text))

    class Container(val container: View)
    class Layout(val layout: View)
    class Card(val card: CardView)
    class TimerSection(val timerText: TextView)
    class RecentViewedSection(val layout: LinearLayout)

    /**
     * Multi-view sections search the whole root, so their ids need not share a parent.
     */
    class BannerSection(root: View) {
        val banner1: View = root.requireViewById(R.id.banner1)
        val banner2: View = root.requireViewById(R.id.banner2)
        val banner3: View = root.requireViewById(R.id.banner3)
    }

    class OfferCard(root: View) {
        val couponCard: CardView = root.requireViewById(R.id.coupon_card)
        val couponLayout: View = root.requireViewById(R.id.coupon_layout)
        val couponText: TextView = root.requireViewById(R.id.coupon_text)
        val couponButton: View = root.requireViewById(R.id.coupon_button)
    }

    class LottieSection(root: View) {
        val container: View = root.requireViewById(R.id.lottie_section)
        val animationView: LottieAnimationView = root.requireViewById(R.id.lottie_animation)
    }

    class CategoryBanner(root: View) {
        val card: CardView = root.requireViewById(R.id.category_banner)
        val close: View = root.requireViewById(R.id.category_banner_close)
    }

    companion object {
        /**
         * When attachToParent is true and a parent is given, LayoutInflater returns the parent, so
         * root becomes the parent and every lookup searches it; LearnFragmentNew passes false.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentLearnNewBinding(inflater.inflate(R.layout.fragment_learn_new, parent, attachToParent))
    }
}
