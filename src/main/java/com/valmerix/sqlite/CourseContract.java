/*
 * Holds the course provider's root content URI and the courses table URI, which appends "courses"
 * to it.
 */
package com.valmerix.sqlite;

import android.net.Uri;
import android.provider.BaseColumns;

public final class CourseContract
{
    public static final Uri contentUri = Uri.parse("content://com.valmerix.class9");

    public static final class Courses implements BaseColumns
    {
        public static final Uri contentUri = Uri.withAppendedPath(CourseContract.contentUri, "courses");
    }
}
