/*
 * Gives the recent-content table URI; BaseColumns adds the _ID and _COUNT column names.
 */
package com.valmerix.sqlite;

import android.net.Uri;
import android.provider.BaseColumns;

public final class RecentContentContract implements BaseColumns
{
    public static final Uri CONTENT_URI = Uri.parse("content://com.valmerix.class9recent_content/recent_content");
}
