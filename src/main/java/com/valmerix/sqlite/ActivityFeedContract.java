/*
 * Builds the content URIs of an activity feed provider: a root URI parsed from its authority, and
 * for each table a nested BaseColumns class whose URI appends the table path to that root.
 */
package com.valmerix.sqlite;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ActivityFeedContract
{
    public static final Uri contentUri;

    public static final class ActivityFeedOffline implements BaseColumns
    {
        public static final Uri contentUri;

        static {
            // Reading the outer root first runs the outer class's static initializer, so the root
            // is set before the path is appended to it.
            contentUri = Uri.withAppendedPath(ActivityFeedContract.contentUri, "activity_feed_offline");
        }
    }

    public static final class TimelineDocVideo implements BaseColumns
    {
        public static final Uri contentUri;

        static {
            contentUri = Uri.withAppendedPath(ActivityFeedContract.contentUri, "timeline_doc_video");
        }
    }

    public static final class TimelineQuestion implements BaseColumns
    {
        public static final Uri contentUri;

        static {
            contentUri = Uri.withAppendedPath(ActivityFeedContract.contentUri, "timeline_question");
        }
    }

    static {
        contentUri = Uri.parse("content://com.valmerix.class9activity_feed");
    }
}
