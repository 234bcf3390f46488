package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The database as a DatabaseDelegate sees it: the open helper's SupportSQLiteDatabase, wrapped for
 * the delegate's create, migrate and open steps.
 */
public final class DatabaseWrapper {

    public final SupportSQLiteDatabase database;

    public DatabaseWrapper(SupportSQLiteDatabase database) {
        this.database = database;
    }
}
