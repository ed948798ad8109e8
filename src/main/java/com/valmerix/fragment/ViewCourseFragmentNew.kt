/*
 * newInstance stores the course as Gson JSON under the "course" argument, and onCreateView parses
 * it back to show the title. Because it is kept in the arguments, the course is there again when
 * the fragment is recreated.
 */
package com.valmerix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.valmerix.datamodels.Course

/** The course screen: shows the course handed to newInstance. */
class ViewCourseFragmentNew : Fragment() {
    var courseCallback: CourseFragmentCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws IllegalStateException when the fragment has no arguments, as
        // with the plain constructor.
        val course = Gson().fromJson(requireArguments().getString("course"), Course::class.java)
        return TextView(requireContext()).apply { text = course.getTitle() }
    }

    companion object {
        @JvmStatic
        fun newInstance(course: Course) = ViewCourseFragmentNew().apply {
            arguments = Bundle().apply { putString("course", Gson().toJson(course)) }
        }
    }
}
