/*
 * Maps HomeBanner objects to rows of homebanner_table and back for Room. The constructor ties an
 * insert-or-replace adapter and a shared delete statement to the given database, and insert and
 * deleteAll run them inside a transaction. getAll and getBannerByName wrap a query in LiveData
 * whose callable the invalidation tracker re-runs. Writes go through bindText, with the items list
 * encoded by Gson. Reads go through readBanner and text, which turn SQL NULL into null and decode
 * items from JSON.
 */
package com.cyvabex.app.Main.ui.home;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.BannerItem;

/**
 * The home-banner DAO as Room 2.6 would generate it: insert replaces a banner with the same id,
 * deleteAll empties the table, and the two queries are LiveData that Room re-runs whenever
 * homebanner_table changes. getAll keeps the order the banners were stored in (the home page's
 * order); getBannerByName looks a banner up by its id, the "homebanner_id" the banner fragments
 * get. A banner's items are stored as JSON text.
 */
public final class HomeBannerDao_Impl implements HomeBannerDao {

    /**
     * One Gson is shared by the write path (bind) and the read path (readBanner), so items written
     * as JSON are parsed back with the same default settings.
     */
    private static final Gson GSON = new Gson();

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<HomeBanner> __insertionAdapterOfHomeBanner;
    /**
     * Compiled once per DAO and handed out through acquire and release, so deleteAll reuses it
     * instead of preparing the SQL on every call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public HomeBannerDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHomeBanner = new EntityInsertionAdapter<HomeBanner>(__db) {
            @Override
            protected String createQuery() {
                // Eleven placeholders, bound 1 to 11 in bind in this same column order; adding a
                // column means changing both this list and the indices there.
                return "INSERT OR REPLACE INTO `homebanner_table` (`id`,`componentType`,`heading`,`searchQuery`,`orientation`,`fileUrl`,`alignContent`,`heightSize`,`color`,`textcolor`,`items`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final HomeBanner entity) {
                // Indices are 1-based, as SQLite requires, and every String column goes through
                // bindText so that a null field becomes SQL NULL.
                bindText(statement, 1, entity.getId());
                bindText(statement, 2, entity.getComponentType());
                bindText(statement, 3, entity.getHeading());
                bindText(statement, 4, entity.getSearchQuery());
                bindText(statement, 5, entity.getOrientation());
                bindText(statement, 6, entity.getFileUrl());
                bindText(statement, 7, entity.getAlignContent());
                bindText(statement, 8, entity.getHeightSize());
                bindText(statement, 9, entity.getColor());
                bindText(statement, 10, entity.getTextcolor());
                // A null item list is stored as NULL, so readBanner sees a null column and sets
                // null back; an empty list is stored as "[]" and reads back as an empty list.
                bindText(statement, 11, entity.getItems() == null ? null : GSON.toJson(entity.getItems()));
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM homebanner_table";
            }
        };
    }

    /**
     * Routes null to bindNull so each column gets SQL NULL for a missing value instead of handing
     * null to bindString.
     */
    private static void bindText(final SupportSQLiteStatement statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public void insert(final HomeBanner homebanner) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfHomeBanner.insert(homebanner);
            // Only a call that reaches this line commits; if the insert throws, endTransaction in
            // finally rolls the write back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the outer finally, so the statement
        // returns to its pool even when the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public LiveData<List<HomeBanner>> getAll() {
        // No arguments, so zero bindings; ordering by rowid gives the rows in the order they were
        // inserted.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM homebanner_table ORDER BY rowid", 0);
        // Watches homebanner_table only; false means the query is not wrapped in a transaction,
        // and the tracker re-runs call() after changes to that table.
        return __db.getInvalidationTracker().createLiveData(new String[] {"homebanner_table"}, false, new Callable<List<HomeBanner>>() {
            @Override
            public List<HomeBanner> call() {
                // Every re-run reuses the same acquired statement, and the cursor is closed in
                // finally after each pass.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Sized from the row count; an empty table yields an empty list, never null.
                    final List<HomeBanner> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(readBanner(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement goes back to Room's pool only when the callable is garbage-collected,
            // because the LiveData may re-run the query at any time until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<HomeBanner> getBannerByName(final String name) {
        // One binding slot for the id; a null name binds NULL, and since id = NULL is never true
        // in SQL, the LiveData then emits null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM homebanner_table WHERE id = ?", 1);
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        return __db.getInvalidationTracker().createLiveData(new String[] {"homebanner_table"}, false, new Callable<HomeBanner>() {
            @Override
            public HomeBanner call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Reads only the first row; when no row matches, observers receive null.
                    return _cursor.moveToFirst() ? readBanner(_cursor) : null;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Columns are found by name, not by position, so the column order of SELECT * does not matter.
     */
    private static HomeBanner readBanner(final Cursor cursor) {
        final HomeBanner banner = new HomeBanner();
        banner.setId(text(cursor, "id"));
        banner.setComponentType(text(cursor, "componentType"));
        banner.setHeading(text(cursor, "heading"));
        banner.setSearchQuery(text(cursor, "searchQuery"));
        banner.setOrientation(text(cursor, "orientation"));
        banner.setFileUrl(text(cursor, "fileUrl"));
        banner.setAlignContent(text(cursor, "alignContent"));
        banner.setHeightSize(text(cursor, "heightSize"));
        banner.setColor(text(cursor, "color"));
        banner.setTextcolor(text(cursor, "textcolor"));
        final String items = text(cursor, "items");
        // The TypeToken carries the generic List<BannerItem> type so that Gson builds BannerItem
        // elements rather than generic maps.
        banner.setItems(items == null ? null : GSON.<List<BannerItem>>fromJson(items, new TypeToken<List<BannerItem>>() { }.getType()));
        return banner;
    }

    private static String text(final Cursor cursor, final String column) {
        // Throws when the cursor lacks the column, so a table missing one of these columns fails
        // at once instead of reading a wrong index.
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
