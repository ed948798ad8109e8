package com.valmerix.util

object CommonUtil {

    /**
     * The first `length` characters, trimmed of surrounding blanks and line breaks.
     */
    @JvmStatic
    fun formatText(length: Int, text: String): String {
        return text.take(length).trim()
    }
}
