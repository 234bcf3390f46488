package com.cyvabex.app.Main.ui.home;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.HomeBannerOpenDelegate;
import unnamed.TypedHolder3;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeBannerRoomDatabase_Impl extends HomeBannerRoomDatabase {
    private volatile HomeBannerDao _homeBannerDao;

    @Override
    public RoomOpenHelper.Delegate createOpenDelegate() {
        final RoomOpenHelper.Delegate _openDelegate = new HomeBannerOpenDelegate(this);
        return _openDelegate;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Invalidation is tracked only for homebanner_table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "homebanner_table");
    }

    @Override
    public void clearAllTables() {
        // Clears only homebanner_table, the sole table of this database.
        performClear(false, "homebanner_table");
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
        // No auto-migration specs are declared, and no auto-migrations are returned below.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Object> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return new ArrayList<Object>();
    }

    @Override
    public HomeBannerDao homeBannerDao() {
        // The DAO is created lazily once. The volatile field lets this check run without locking.
        if (_homeBannerDao != null) {
            return _homeBannerDao;
        } else {
            synchronized(this) {
                // This is checked again under the lock so concurrent callers share one DAO.
                if(_homeBannerDao == null) {
                    _homeBannerDao = new TypedHolder3(26, this);
                }
                return _homeBannerDao;
            }
        }
    }
}
