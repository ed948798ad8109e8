/*
 * Builds the content URIs of a content page provider: a root URI parsed from its authority, and
 * one nested class per table whose URI appends that table's path to the root.
 */
package com.valmerix.sqlite;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ContentPageContract
{
    public static final Uri contentUri;

    public static final class ContentPageOffline implements BaseColumns
    {
        public static final Uri contentUri;

        static {
            contentUri = Uri.withAppendedPath(ContentPageContract.contentUri, "content_page_offline");
        }
    }

    public static final class DiscussOffline
    {
        public static final Uri contentUri;

        static {
            contentUri = Uri.withAppendedPath(ContentPageContract.contentUri, "discuss_offline");
        }
    }

    public static final class QuestionsOffline implements BaseColumns
    {
        public static final Uri contentUri;

        static {
            contentUri = Uri.withAppendedPath(ContentPageContract.contentUri, "questions_offline");
        }
    }

    static {
        // Every nested URI is derived from this one, so changing the authority here moves all
        // three table URIs with it.
        contentUri = Uri.parse("content://com.valmerix.class9content_page");
    }
}
