package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

/**
 * The error handler the home-banner database is probed with (kind 16, its only use): a corrupt
 * file is handled as the platform's default handler does, by deleting it.
 */
public final class DbErrorHandler implements DatabaseErrorHandler {

    public final int kind;

    public DbErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCorruption(SQLiteDatabase database) {
        new DefaultDatabaseErrorHandler().onCorruption(database);
    }
}
