/*
 * Builds a dialog from the coupon card's current text and places it at the bottom, full width and
 * half the screen height. It passes the mode to PopupDismissListener in a Bundle and records the
 * dialog as AnalyticsHolder.activeDialog before showing it.
 */
package com.valmerix.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valmerix.util.AnalyticsHolder
import com.valmerix.util.PopupDismissListener
import kotlin.jvm.internal.Ref

/**
 * Mode 0: opens the half-screen plans popup with the offer; its closing is logged by
 * PopupDismissListener.
 */
class OfferClickListener(private val fragment: LearnFragmentNew, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.requireActivity()
        val dialog = Dialog(activity)
        dialog.setContentView(TextView(activity).apply {
            text = fragment.binding.offerCard.couponText.text
            gravity = Gravity.CENTER
        })
        // For example, a display 2400 px tall gives a 1200 px high dialog.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, activity.resources.displayMetrics.heightPixels / 2)
        dialog.window?.setGravity(Gravity.BOTTOM)
        // The Bundle sits in a mutable Ref slot that the dismiss listener shares.
        val bundle = Ref.ObjectRef<Bundle?>()
        bundle.element = Bundle().apply { putInt("mode", mode) }
        dialog.setOnDismissListener(PopupDismissListener(activity, bundle))
        AnalyticsHolder.activeDialog = dialog
        dialog.show()
    }
}
