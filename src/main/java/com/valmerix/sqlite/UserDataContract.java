/*
 * Builds each table URI by appending one path segment to contentUri, so profile, progress and
 * history share the authority and differ only in the last segment; each entry class also takes _ID
 * and _COUNT from BaseColumns.
 */
package com.valmerix.sqlite;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * URIs of the user data under UserDataProvider's authority.
 */
public final class UserDataContract
{
    public static final Uri contentUri = Uri.parse("content://com.valmerix.class9.userdata");

    public static final class ProfileEntry implements BaseColumns
    {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(UserDataContract.contentUri, "profile");
    }

    public static final class ProgressEntry implements BaseColumns
    {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(UserDataContract.contentUri, "progress");
    }

    public static final class HistoryEntry implements BaseColumns
    {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(UserDataContract.contentUri, "history");
    }
}
