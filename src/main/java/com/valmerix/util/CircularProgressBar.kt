/*
 * Keeps a progress value and, on each draw, strokes an arc for it inside the view.
 */
package com.valmerix.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Draws an arc for `progress` (0-100) clockwise from the top.
 */
class CircularProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    /**
     * Setting it does not redraw; the arc changes at the next draw.
     */
    var progress: Float = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8f
        color = Color.parseColor("#113251")
    }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the stroke width is inset on each side so the stroke stays inside the view.
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        // The sweep is 3.6 degrees per unit, starting at -90, the top; for example, 25 gives a 90
        // degree arc from the top to the right side.
        canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, paint)
    }
}
