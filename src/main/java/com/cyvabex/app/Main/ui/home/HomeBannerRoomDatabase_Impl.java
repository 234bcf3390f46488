/*
 * Room implementation of the banner database. createOpenHelper wraps a HomeBannerOpenDelegate in a
 * RoomOpenHelper and hands the configuration to the configured open-helper factory. The delegate
 * then calls onDatabaseOpened, which stores the database and starts the invalidation tracker on
 * homebanner_table. LiveData queries rely on that tracker to refresh. The single DAO is created
 * lazily once, under double-checked locking.
 */
package com.cyvabex.app.Main.ui.home;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.HomeBannerOpenDelegate;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeBannerRoomDatabase_Impl extends HomeBannerRoomDatabase {
    // Volatile, so the unlocked read in homeBannerDao sees a fully built DAO.
    private volatile HomeBannerDao _homeBannerDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The delegate gets this database so that it can call onDatabaseOpened once the file is
        // open.
        final RoomOpenHelper.Delegate _openDelegate = new HomeBannerOpenDelegate(this);
        // Room 2.6's open helper: the callback creates, checks and migrates the schema of the
        // delegate, and the configured factory (the framework SQLite here) opens the file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, _openDelegate, HomeBannerOpenDelegate.IDENTITY_HASH, HomeBannerOpenDelegate.IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Called by the open delegate once the file is open: keeps the database and starts the
     * invalidation tracker, which the DAO's LiveData queries rely on to refresh.
     */
    public void onDatabaseOpened(final SupportSQLiteDatabase db) {
        // The database is stored before the tracker starts, since the tracker runs its setup on
        // this connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // With empty shadow and view maps, only writes to homebanner_table notify observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "homebanner_table");
    }

    @Override
    public void clearAllTables() {
        // Must be called off the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Room's transaction methods are used so that its bookkeeping, the invalidation
            // tracker included, sees the delete.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `homebanner_table`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction rolls back if the delete did not succeed; the checkpoint and VACUUM
            // still run.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it runs only when none is open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters.
        _typeConvertersMap.put(HomeBannerDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return new ArrayList<Migration>();
    }

    @Override
    public HomeBannerDao homeBannerDao() {
        // Fast path without a lock once the DAO exists.
        if (_homeBannerDao != null) {
            return _homeBannerDao;
        } else {
            synchronized(this) {
                // Checked again under the lock, so two threads arriving together build only one
                // DAO.
                if(_homeBannerDao == null) {
                    _homeBannerDao = new HomeBannerDao_Impl(this);
                }
                return _homeBannerDao;
            }
        }
    }
}
