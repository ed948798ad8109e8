/*
 * Clickable text span drawn bold in a fixed dark colour and underlined only when underlined is
 * true; a click does nothing unless a subclass overrides onClick.
 */
package com.valmerix.util

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class UnderlineLinkSpan : ClickableSpan() {
    var underlined: Boolean = false

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = underlined
        ds.color = Color.parseColor("#113251")
        ds.typeface = Typeface.create(ds.typeface, Typeface.BOLD)
    }

    override fun onClick(widget: View) {
    }


}
