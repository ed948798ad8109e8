package com.valmerix.sqlite;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Serves the user_streaks table in daily_streaks.db. The whole-table URI allows all operations,
 * and the single-row URI allows everything except insert.
 */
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
    public StreakDatabaseHelper dbHelper;

    /**
     * Shared by both update routes. It rejects only a date or duration that is explicitly set to
     * null. Absent keys pass, so partial updates work.
     */
    public final int updateStreaks(final Uri uri, final ContentValues values, final String s, final String[] array) {
        if (values.containsKey("date") && values.getAsString("date") == null) {
            throw new IllegalArgumentException("Streaks require a date");
        }
        if (values.containsKey("duration") && values.getAsLong("duration") == null) {
            throw new IllegalArgumentException("Streaks require duration in seconds");
        }
        // SQLiteDatabase.update throws on empty values, so an empty update returns 0 before the
        // database is opened.
        if (values.size() == 0) {
            return 0;
        }
        final SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        final int update = writableDatabase.update("user_streaks", values, s, array);
        // Observers are notified only when a row actually changed, which spares them a pointless
        // requery.
        if (update != 0) {
            this.getContext().getContentResolver().notifyChange(uri, null);
        }
        return update;
    }

    @Override
    public final int delete(Uri uri, String whereClause, String[] selectionArgs) {
        int delete = 0;
        final SQLiteDatabase t = this.dbHelper.getWritableDatabase();
        switch (StreakProvider.uriMatcher.match(uri)) {
            case 100: {
                delete = t.delete("user_streaks", whereClause, selectionArgs);
                break;
            }
            case 101: {
                // The single-row route discards the caller's selection and matches on the last
                // path segment. For example, daily_streaks/x deletes rows whose date equals x.
                whereClause = "date=?";
                selectionArgs = new String[] { uri.getLastPathSegment() };
                delete = t.delete("user_streaks", whereClause, selectionArgs);
                break;
            }
            default: {
                throw new IllegalArgumentException("Deletion is not supported for " + uri);
            }
        }
        if (delete != 0) {
            this.getContext().getContentResolver().notifyChange(uri, null);
        }
        return delete;
    }

    @Override
    public final String getType(Uri uri) {
        switch (StreakProvider.uriMatcher.match(uri)) {
            case 100: {
                return "vnd.android.cursor.dir/com.valmerix.class9_streak_data/daily_streaks";
            }
            case 101: {
                return "vnd.android.cursor.item/com.valmerix.class9_streak_data/daily_streaks";
            }
            default: {
                int match = StreakProvider.uriMatcher.match(uri);
                throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
            }
        }
    }

    @Nullable
    @Override
    public final Uri insert(Uri withAppendedId, ContentValues contentValues) {
        // Only the whole-table URI accepts inserts. All four columns are required here, unlike in
        // update.
        switch (StreakProvider.uriMatcher.match(withAppendedId)) {
            case 100: {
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
                final long insert = this.dbHelper.getWritableDatabase().insert("user_streaks", null, contentValues);
                // SQLiteDatabase.insert reports failure as -1. This path logs it and returns null
                // instead of throwing.
                if (insert == -1L) {
                    Log.e("StreakProvider", "Failed to insert row for " + withAppendedId);
                    return null;
                }
                this.getContext().getContentResolver().notifyChange(withAppendedId, null);
                // The new row's date is appended, as the single-row URI expects. For example,
                // date 2024-05-01 gives .../daily_streaks/2024-05-01.
                withAppendedId = Uri.withAppendedPath(withAppendedId, contentValues.getAsString("date"));
                return withAppendedId;
            }
            default: {
                throw new IllegalArgumentException("Insertion is not supported for " + withAppendedId);
            }
        }
    }

    @Override
    public final boolean onCreate() {
        // Database file name and schema version handed to the helper.
        this.dbHelper = new StreakDatabaseHelper(this.getContext(), "daily_streaks.db", null, 6);
        return true;
    }

    @Override
    public final Cursor query(final Uri uri, final String[] array, final String s, final String[] array2, final String s2) {
        final SQLiteDatabase readableDatabase = this.dbHelper.getReadableDatabase();
        Cursor query = null;
        switch (StreakProvider.uriMatcher.match(uri)) {
            case 100: {
                query = readableDatabase.query("user_streaks", array, s, array2, null, null, s2);
                break;
            }
            case 101: {
                // Same date match as delete; the caller's selection is ignored.
                query = readableDatabase.query("user_streaks", array, "date=?", new String[] { uri.getLastPathSegment() }, null, null, s2);
                break;
            }
            default: {
                throw new IllegalArgumentException("Cannot query unknown URI " + uri);
            }
        }
        // Ties the cursor to the URI so that notifyChange from insert, update or delete makes it
        // reload.
        query.setNotificationUri(this.getContext().getContentResolver(), uri);
        return query;
    }

    @Override
    public final int update(final Uri uri, final ContentValues contentValues, final String s, final String[] array) {
        // The default branch comes first, but switch order does not affect matching.
        switch (StreakProvider.uriMatcher.match(uri)) {
            default: {
                throw new IllegalArgumentException("Update is not supported for " + uri);
            }
            case 100: {
                return this.updateStreaks(uri, contentValues, s, array);
            }
            case 101: {
                return this.updateStreaks(uri, contentValues, "date=?", new String[] { uri.getLastPathSegment() });
            }
        }
    }

}
