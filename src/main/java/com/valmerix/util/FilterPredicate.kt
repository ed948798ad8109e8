/*
 * Adapts a Kotlin function to java.util.function.Predicate by delegating test to it.
 */
package com.valmerix.util

import java.util.function.Predicate

class FilterPredicate<T>(private val function: (T) -> Boolean): Predicate<T> {
    override fun test(t: T): Boolean = function.invoke(t)
}
