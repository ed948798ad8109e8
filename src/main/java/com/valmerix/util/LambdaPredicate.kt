/*
 * Wraps a Kotlin function as a java.util.function.Predicate whose test simply invokes it.
 */
package com.valmerix.util

import java.util.function.Predicate

class LambdaPredicate<T>(private val function: (T) -> Boolean): Predicate<T> {
    override fun test(t: T): Boolean = function.invoke(t)
}
