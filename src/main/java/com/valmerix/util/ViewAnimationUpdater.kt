package com.valmerix.util

import android.animation.ValueAnimator
import android.view.View
import com.google.android.material.internal.ClippableRoundedCornerLayout

class ViewAnimationUpdater(val mode: Int, val view: View): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Mode 0 expects a CircularProgressBar. Any other mode expects a
        // ClippableRoundedCornerLayout. A wrong view type, or an animator not producing Float
        // values, throws ClassCastException.
        when(mode) {
            0 -> {
                (view as CircularProgressBar).progress = animation.animatedValue as Float
                view.invalidate()
            }
            else -> {
                val layout = view as ClippableRoundedCornerLayout
                // The clip stays at the layout's current bounds; only the corner radius animates.
                layout.updateClipBoundsAndCornerRadius(
                    layout.left.toFloat(),
                    layout.top.toFloat(),
                    layout.right.toFloat(),
                    layout.bottom.toFloat(),
                    animation.animatedValue as Float
                )
            }
        }
    }
}
