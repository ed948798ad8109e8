package com.valmerix.fragment

/** Implemented by the screen that opens a course; the course screen keeps it as courseCallback. */
interface CourseFragmentCallback
