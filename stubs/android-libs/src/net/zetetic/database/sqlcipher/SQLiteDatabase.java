/*
 * Stand-in (stubs/) for SQLCipher's SQLiteDatabase (net.zetetic sqlcipher-android), whose real
 * code is native and can't run on the JVM host. It opens the file with the platform's SQLite,
 * unencrypted: the password is taken and not used.
 */
package net.zetetic.database.sqlcipher;

import android.database.DatabaseErrorHandler;

public final class SQLiteDatabase {

    private final android.database.sqlite.SQLiteDatabase database;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /** Opens the file at path with the platform's flags (1 = read only); a file that can't be opened throws. */
    public static SQLiteDatabase openDatabase(String path, byte[] password, android.database.sqlite.SQLiteDatabase.CursorFactory factory,
            int flags, DatabaseErrorHandler errorHandler) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, factory, flags, errorHandler));
    }

    public void close() {
        database.close();
    }
}
