/*
 * Stand-in (stubs/) for SQLCipher's SupportOpenHelperFactory (net.zetetic sqlcipher-android), whose
 * real code is native and can't run on the JVM host. It hands Room the platform's SQLite through
 * androidx.sqlite's framework helper, unencrypted: the passphrase is taken and not used.
 */
package net.zetetic.database.sqlcipher;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public final class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    private final SupportSQLiteOpenHelper.Factory framework = new FrameworkSQLiteOpenHelperFactory();

    public SupportOpenHelperFactory(byte[] passphrase) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return framework.create(configuration);
    }
}
