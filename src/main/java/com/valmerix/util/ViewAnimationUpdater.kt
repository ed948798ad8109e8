/*
 * Applies each animation frame's Float value to a view chosen by mode. Mode 0 treats the view as a
 * CircularProgressBar, sets its progress and invalidates it to redraw; any other mode treats it as
 * a ClippableRoundedCornerLayout and animates its corner radius. A mismatched view type or a
 * non-Float animated value throws ClassCastException.
 */
package com.valmerix.util

import android.animation.ValueAnimator
import android.view.View
import com.google.android.material.internal.ClippableRoundedCornerLayout

class ViewAnimationUpdater(val mode: Int, val view: View): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(mode) {
            0 -> {
                (view as CircularProgressBar).progress = animation.animatedValue as Float
                view.invalidate()
            }
            else -> {
                val layout = view as ClippableRoundedCornerLayout
                // The clip stays at the layout's own bounds, in its local coordinates; only the
                // corner radius animates.
                layout.updateClipBoundsAndCornerRadius(
                    0f,
                    0f,
                    layout.width.toFloat(),
                    layout.height.toFloat(),
                    animation.animatedValue as Float
                )
            }
        }
    }
}
