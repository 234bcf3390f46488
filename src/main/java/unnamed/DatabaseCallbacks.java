package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * What an open helper tells of its database: made for the first time, or migrated from an older
 * version. MultiTypeHolder hands both to its DatabaseDelegate.
 */
public interface DatabaseCallbacks {

    void onCreate(SupportSQLiteDatabase database);

    void onMigrate(SupportSQLiteDatabase database, int oldVersion, int newVersion);
}
