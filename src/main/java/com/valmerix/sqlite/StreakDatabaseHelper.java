/*
 * SQLiteOpenHelper calls onCreate when the database file is new and onUpgrade when the version
 * passed to the constructor exceeds the stored one.
 */
package com.valmerix.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the user_streaks table that StreakProvider serves. An upgrade drops and recreates it.
 */
public class StreakDatabaseHelper extends SQLiteOpenHelper
{
    public StreakDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids of deleted rows from being reused; date holds the day as text,
        // and every column but _ID must be given on insert.
        db.execSQL("CREATE TABLE user_streaks (" + StreakContract.DailyStreaks._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "date TEXT NOT NULL, duration INTEGER NOT NULL, streak_count INTEGER NOT NULL, longest_streak INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every stored streak is lost on any version increase.
        db.execSQL("DROP TABLE IF EXISTS user_streaks");
        onCreate(db);
    }
}
