/*
 * Exposes one stored string from the app's private SharedPreferences as a read-only content
 * provider: a query on the user_data URI returns a one-row, one-column cursor holding it. onCreate
 * opens the preferences that query reads, and reports failure when no Context is available.
 * Insert, update and delete change nothing and return null or zero.
 */
package com.valmerix.sqlite;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserDataProvider extends ContentProvider {
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH) {
        {
            // Only this path is matched; any other URI makes both query and getType throw.
            addURI("com.valmerix.class9.userdata", "user_data", 101);
        }
    };
    public SharedPreferences prefs;

    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        // Without a Context the preferences cannot be opened, so creation is reported as failed
        // and prefs stays null.
        if (getContext() == null) return false;
        prefs = getContext().getSharedPreferences("com.valmerix.class9user_data", Context.MODE_PRIVATE);
        return true;
    }

    @Nullable
    @Override
    public final Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        switch (uriMatcher.match(uri)) {
            case 101:
                break;
            default:
                throw new IllegalArgumentException("Cannot query unknown URI " + uri);
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"data_saved"});
        // A missing key yields an empty string, so the cursor always holds exactly one row, even
        // before anything has been saved.
        cursor.addRow(new String[]{prefs.getString("prefs_user_data", "")});
        return cursor;
    }

    @Override
    public final int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {
        switch (uriMatcher.match(uri)) {
            case 101:
                return "vnd.android.cursor.item/com.valmerix.class9.userdata/user_data";
            default:
                // For an unmatched URI the repeated match returns -1, which the message includes.
                throw new IllegalStateException("Unknown URI " + uri + " with match " + uriMatcher.match(uri));
        }
    }
}
