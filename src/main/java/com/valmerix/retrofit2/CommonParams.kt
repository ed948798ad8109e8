package com.valmerix.retrofit2

/**
 * The form fields of a backend call, in the order they were added.
 */
class CommonParams(builder: Builder) {
    private val map: Map<String, String> = LinkedHashMap(builder.map)

    fun getMap(): Map<String, String> = map

    override fun toString(): String = map.toString()

    class Builder {
        internal val map = LinkedHashMap<String, String>()

        /** Takes the value first and the key second; a null value is sent as empty. */
        fun add(value: String?, key: String): Builder {
            map[key] = value ?: ""
            return this
        }
    }
}
