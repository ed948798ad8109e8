package com.valmerix.fragment

import android.view.View

/**
 * Does nothing: being the coupon card's click listener, it keeps taps on the card from reaching
 * the views behind it.
 */
class OfferLayoutClickListener : View.OnClickListener {
    override fun onClick(view: View) {
    }
}
