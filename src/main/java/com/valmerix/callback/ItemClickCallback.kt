/*
 * Reports a tap on a list row as its position and view.
 */
package com.valmerix.callback

import android.view.View

interface ItemClickCallback {
    fun onItemClick(pos: Int, v: View)
}
