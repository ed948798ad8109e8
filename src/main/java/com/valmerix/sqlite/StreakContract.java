/*
 * Holds the streak provider's root URI, whose authority matches the one StreakProvider registers,
 * and the daily_streaks URI appended to it.
 */
package com.valmerix.sqlite;

import android.net.Uri;
import android.provider.BaseColumns;

public final class StreakContract
{
    public static final Uri contentUri = Uri.parse("content://com.valmerix.class9_streak_data");

    public static final class DailyStreaks implements BaseColumns
    {
        public static final Uri contentUri = Uri.withAppendedPath(StreakContract.contentUri, "daily_streaks");
    }
}
