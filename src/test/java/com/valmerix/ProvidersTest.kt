/*
 * Robolectric tests of two content providers, reached through the application's ContentResolver.
 * The first is the streak provider under StreakContract, which inserts, queries, updates, deletes
 * and reports types for the daily-streaks table and for single days addressed by date. The second
 * is a user-data provider that serves the "prefs_user_data" entry of a preferences file. The tests
 * pin down how the providers match URIs, which rows each call touches, the exceptions for
 * incomplete values and unknown paths, and the MIME types returned.
 */
package com.valmerix

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.valmerix.sqlite.StreakContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProvidersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val resolver = app.contentResolver
    private val streaks = StreakContract.DailyStreaks.contentUri
    private val userData = Uri.parse("content://com.valmerix.class9.userdata/user_data")

    /**
     * A complete streak row; the validation test removes one key at a time from it.
     */
    private fun streak(date: String, duration: Long) = ContentValues().apply {
        put("date", date); put("duration", duration); put("streak_count", 3); put("longest_streak", 5)
    }

    /**
     * Rows come sorted by date and each becomes "date/duration", so a whole result compares as one
     * list; generateSequence stops when moveToNext returns false.
     */
    private fun dates(uri: Uri) = resolver.query(uri, null, null, null, "date")!!.use { c ->
        generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("date")) + "/" + c.getLong(c.getColumnIndexOrThrow("duration")) else null }.toList()
    }

    @Test
    fun streaksAreInsertedQueriedUpdatedAndDeleted() {
        val row = resolver.insert(streaks, streak("2026-12-16", 60))!!
        // The returned row URI is the table URI with one more path segment.
        assertEquals(streaks, Uri.parse(row.toString().substringBeforeLast('/')))
        resolver.insert(streaks, streak("2026-12-17", 30))
        assertEquals(listOf("2026-12-16/60", "2026-12-17/30"), dates(streaks))
        val day = Uri.withAppendedPath(streaks, "2026-12-17")
        // A day URI narrows the query to that date alone.
        assertEquals(listOf("2026-12-17/30"), dates(day))

        assertEquals(1, resolver.update(day, ContentValues().apply { put("duration", 90L) }, null, null))
        // Empty ContentValues change nothing and report 0 rows.
        assertEquals(0, resolver.update(day, ContentValues(), null, null))
        assertEquals(listOf("2026-12-17/90"), dates(day))

        // The URI's day decides the row: the selection names the other date, yet the URI's day is
        // deleted and the other row remains.
        assertEquals(1, resolver.delete(day, "date=?", arrayOf("2026-12-16")))
        assertEquals(listOf("2026-12-16/60"), dates(streaks))
        // Deleting through the table URI with no selection removes the one row left.
        assertEquals(1, resolver.delete(streaks, null, null))

        // The directory and item MIME types differ only in their cursor prefix.
        assertEquals("vnd.android.cursor.dir/com.valmerix.class9_streak_data/daily_streaks", resolver.getType(streaks))
        assertEquals("vnd.android.cursor.item/com.valmerix.class9_streak_data/daily_streaks", resolver.getType(day))
    }

    @Test
    fun streakProviderRejectsMissingValuesAndUnknownUris() {
        // Each column left out of an insert raises IllegalArgumentException, and the key serves as
        // the assertion message, so a failure names the column.
        for (key in listOf("date", "duration", "streak_count", "longest_streak")) {
            val values = streak("2026-12-17", 30).apply { remove(key) }
            assertThrows(key, IllegalArgumentException::class.java) { resolver.insert(streaks, values) }
        }
        val nullDate = ContentValues().apply { putNull("date") }
        // An explicit null date is rejected on update as well.
        assertThrows(IllegalArgumentException::class.java) { resolver.update(streaks, nullDate, null, null) }
        val unknown = Uri.withAppendedPath(StreakContract.contentUri, "other")
        assertThrows(IllegalArgumentException::class.java) { resolver.query(unknown, null, null, null, null) }
        // Insert accepts the table URI only, not a day URI.
        assertThrows(IllegalArgumentException::class.java) { resolver.insert(Uri.withAppendedPath(streaks, "2026-12-17"), streak("2026-12-17", 1)) }
        assertThrows(IllegalArgumentException::class.java) { resolver.delete(unknown, null, null) }
        // Unknown paths raise IllegalArgumentException, except in getType, which throws
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { resolver.getType(unknown) }
    }

    @Test
    fun userDataIsServedReadOnly() {
        // Reads column 0 of the first row, which is the empty string while the preference entry is
        // absent.
        val read = { resolver.query(userData, null, null, null, null)!!.use { it.moveToFirst(); it.getString(0) } }
        assertEquals("", read())
        app.getSharedPreferences("com.valmerix.class9user_data", Context.MODE_PRIVATE).edit()
            .putString("prefs_user_data", "{\"name\":\"Asha\"}").commit()
        assertEquals("{\"name\":\"Asha\"}", read())
        // Delete reports 0 and the entry stays, so delete does not change the data.
        assertEquals(0, resolver.delete(userData, null, null))
        assertEquals("{\"name\":\"Asha\"}", read())
        assertThrows(IllegalArgumentException::class.java) {
            resolver.query(Uri.parse("content://com.valmerix.class9.userdata/other"), null, null, null, null)
        }
    }
}
