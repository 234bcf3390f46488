/*
 * Stores string values under string keys in one table. The constructor creates the table if it is
 * missing, so get and put work on a fresh database. get returns null both for an absent key and
 * for a stored null.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A key-value table ("entries": key, value) in a SQLite database; a put replaces the key's value.
 */
public final class SqliteTable implements TableHandle {

    public static final String TABLE = "entries";

    public final SupportSQLiteDatabase database;

    public SqliteTable(SupportSQLiteDatabase database) {
        this.database = database;
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (key TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public String get(String key) {
        try (Cursor cursor = database.query("SELECT value FROM " + TABLE + " WHERE key = ?", new Object[]{key})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public void put(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        // Since key is the primary key, CONFLICT_REPLACE drops any existing row with that key
        // first, so each key holds at most one value.
        database.insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values);
    }
}
