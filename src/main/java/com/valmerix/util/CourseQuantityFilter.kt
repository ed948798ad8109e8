/*
 * Holds one shared predicate that keeps only courses whose count is above zero.
 */
package com.valmerix.util

import com.valmerix.datamodels.Course

object CourseQuantityFilter {

    @JvmStatic
    val positiveCountFilter = { course: Course ->
        course.getCount() > 0
    }
}
