/*
 * Holds the cached-content base URI and, in Entry, the table URI made by appending
 * "cached_content" to it; Entry takes _ID and _COUNT from BaseColumns.
 */
package com.valmerix.sqlite;

import android.net.Uri;
import android.provider.BaseColumns;

public final class CachedContentContract
{
    public static final Uri contentUri = Uri.parse("content://com.valmerix.class9cached_content");

    public static final class Entry implements BaseColumns
    {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(CachedContentContract.contentUri, "cached_content");
    }
}
