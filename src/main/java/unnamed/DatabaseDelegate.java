package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The steps of a database's schema that its open helper runs (through MultiTypeHolder): make the
 * tables, migrate them from an older version, and whatever must happen once it is open; database
 * is the open database, set after onOpen.
 */
public abstract class DatabaseDelegate {

    public SupportSQLiteDatabase database;

    public abstract void onCreate(DatabaseWrapper database);

    public abstract void onMigrate(DatabaseWrapper database, int oldVersion, int newVersion);

    public abstract void onOpen(DatabaseWrapper database);
}
