/*
 * Holds app-wide values: the day format used for streak dates, and carrier fields that start as
 * empty strings.
 */
package com.valmerix.constant

import java.text.SimpleDateFormat
import java.util.Locale

object AppConstants {
    /** The streak dates, e.g. 2026-12-17. */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    var carrierName: String? = ""
    var networkCountryIso: String? = ""
}
