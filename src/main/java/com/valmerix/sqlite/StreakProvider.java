/*
 * Serves the user_streaks SQLite table through a content provider, addressed either as the whole
 * table or as one row picked by the date in the URI's last path segment. onCreate builds the
 * database helper that every other method goes through, so it must run before any query or write.
 * Writes that change rows notify observers of the request URI, and query registers its cursor on
 * that URI so such notifications can reach it. Insert and update check the date, duration and
 * streak fields before touching the database.
 */
package com.valmerix.sqlite;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;

public class StreakProvider extends ContentProvider
{
    // 100 addresses the whole streak table, 101 a single row keyed by its date
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH)
    {
        {
            addURI("com.valmerix.class9_streak_data", "daily_streaks", 100);
            addURI("com.valmerix.class9_streak_data", "daily_streaks/*", 101);
        }
    };
    /**
     * Set only in onCreate; every operation calls through it, so it is null until the provider has
     * been created.
     */
    public StreakDatabaseHelper dbHelper;

    /**
     * Shared by both update URIs; the single-row case arrives with its selection already replaced
     * by a date match. Keys that are present must be non-null, but absent keys are allowed, so a
     * partial update carrying only a new streak_count passes.
     */
    public final int updateStreaks(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        if (values.containsKey("date") && values.getAsString("date") == null) {
            throw new IllegalArgumentException("Streaks require a date");
        }
        if (values.containsKey("duration") && values.getAsLong("duration") == null) {
            throw new IllegalArgumentException("Streaks require duration in seconds");
        }
        // Checked after validation, so an empty set skips the database and returns 0 without
        // notifying anyone.
        if (values.size() == 0) {
            return 0;
        }
        final int count = this.dbHelper.getWritableDatabase().update("user_streaks", values, selection, selectionArgs);
        // Observers are told only when a row actually changed; a selection that matches nothing
        // stays silent.
        if (count != 0) {
            this.getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public final int delete(Uri uri, String whereClause, String[] selectionArgs) {
        int count = 0;
        final SQLiteDatabase database = this.dbHelper.getWritableDatabase();
        switch (StreakProvider.uriMatcher.match(uri)) {
            case 100: {
                count = database.delete("user_streaks", whereClause, selectionArgs);
                break;
            }
            case 101: {
                // The caller's selection and arguments are discarded: a URI ending in the segment
                // day7 deletes only the rows whose date equals day7.
                whereClause = "date=?";
                selectionArgs = new String[] { uri.getLastPathSegment() };
                count = database.delete("user_streaks", whereClause, selectionArgs);
                break;
            }
            default: {
                throw new IllegalArgumentException("Deletion is not supported for " + uri);
            }
        }
        if (count != 0) {
            this.getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public final String getType(Uri uri) {
        // The dir type stands for the whole table and the item type for a single dated row,
        // following the cursor MIME convention.
        switch (StreakProvider.uriMatcher.match(uri)) {
            case 100: {
                return "vnd.android.cursor.dir/com.valmerix.class9_streak_data/daily_streaks";
            }
            case 101: {
                return "vnd.android.cursor.item/com.valmerix.class9_streak_data/daily_streaks";
            }
            default: {
                // The default is reached only for URIs the matcher does not know, so this repeated
                // match reports NO_MATCH, -1, in the message.
                int match = StreakProvider.uriMatcher.match(uri);
                throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
            }
        }
    }

    @Nullable
    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        // Only the table URI accepts inserts; a single-row URI falls to the default and throws,
        // since the new row's date comes from the values.
        switch (StreakProvider.uriMatcher.match(uri)) {
            case 100: {
                // Unlike updateStreaks, insert demands all four fields to be non-null, so no row
                // is written without date, duration, streak_count and longest_streak.
                if (contentValues.getAsString("date") == null) {
                    throw new IllegalArgumentException("Streaks require a date");
                }
                if (contentValues.getAsLong("duration") == null) {
                    throw new IllegalArgumentException("Streaks require a duration in seconds");
                }
                if (contentValues.getAsInteger("streak_count") == null) {
                    throw new IllegalArgumentException("Insert query requires a streak count");
                }
                if (contentValues.getAsInteger("longest_streak") == null) {
                    throw new IllegalArgumentException("Insert query requires longest streak count as well");
                }
                final long rowId = this.dbHelper.getWritableDatabase().insert("user_streaks", null, contentValues);
                // SQLiteDatabase.insert reports failure as -1 rather than throwing; the provider
                // then logs, skips the notification and returns null.
                if (rowId == -1L) {
                    Log.e("StreakProvider", "Failed to insert row for " + uri);
                    return null;
                }
                this.getContext().getContentResolver().notifyChange(uri, null);
                // The new row's date is appended, as the single-row URI expects. For example,
                // date 2024-05-01 gives .../daily_streaks/2024-05-01.
                return Uri.withAppendedPath(uri, contentValues.getAsString("date"));
            }
            default: {
                throw new IllegalArgumentException("Insertion is not supported for " + uri);
            }
        }
    }

    @Override
    public final boolean onCreate() {
        // The helper is given the file name daily_streaks.db and version 6; returning true marks
        // the provider as loaded.
        this.dbHelper = new StreakDatabaseHelper(this.getContext(), "daily_streaks.db", null, 6);
        return true;
    }

    @Override
    public final Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        final SQLiteDatabase database = this.dbHelper.getReadableDatabase();
        Cursor cursor = null;
        switch (StreakProvider.uriMatcher.match(uri)) {
            case 100: {
                cursor = database.query("user_streaks", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            }
            case 101: {
                // As in delete, the caller's selection is ignored and only the date from the last
                // path segment filters rows.
                cursor = database.query("user_streaks", projection, "date=?", new String[] { uri.getLastPathSegment() }, null, null, sortOrder);
                break;
            }
            default: {
                throw new IllegalArgumentException("Cannot query unknown URI " + uri);
            }
        }
        // Registering the request URI lets a notifyChange on that URI alert whoever holds this
        // cursor.
        cursor.setNotificationUri(this.getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public final int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        // A switch dispatches by value, so placing default first does not change which case runs.
        switch (StreakProvider.uriMatcher.match(uri)) {
            default: {
                throw new IllegalArgumentException("Update is not supported for " + uri);
            }
            case 100: {
                return this.updateStreaks(uri, values, selection, selectionArgs);
            }
            case 101: {
                // The single-row update reuses the shared validation with a date match built from
                // the last path segment, discarding the caller's selection.
                return this.updateStreaks(uri, values, "date=?", new String[] { uri.getLastPathSegment() });
            }
        }
    }

}
