package unnamed;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cyvabex.app.Main.ui.home.HomeBannerRoomDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The schema of the home-banner database (version 1) for Room 2.6's open helper: it creates and
 * drops homebanner_table, checks that an existing file has that table with the expected columns,
 * and tells the database when it is open so its invalidation tracker starts. A banner's items
 * are kept as one JSON text column (HomeBannerDao_Impl writes and reads it).
 */
public final class HomeBannerOpenDelegate extends RoomOpenHelper.Delegate {

    /** Stored in room_master_table; a file made from another schema fails the check. */
    public static final String IDENTITY_HASH = "6f1c3f0e2b7a4d59a8e1c2d3b4a59687";

    static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `homebanner_table` (`id` TEXT NOT NULL, `componentType` TEXT, `heading` TEXT, `searchQuery` TEXT, `orientation` TEXT, `fileUrl` TEXT, `alignContent` TEXT, `heightSize` TEXT, `color` TEXT, `textcolor` TEXT, `items` TEXT, PRIMARY KEY(`id`))";

    private static final String[] TEXT_COLUMNS = {"componentType", "heading", "searchQuery", "orientation", "fileUrl", "alignContent", "heightSize", "color", "textcolor", "items"};

    public final HomeBannerRoomDatabase_Impl database;

    public HomeBannerOpenDelegate(HomeBannerRoomDatabase_Impl database) {
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `homebanner_table`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onDatabaseOpened(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>();
        columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String name : TEXT_COLUMNS) {
            columns.put(name, new TableInfo.Column(name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        TableInfo expected = new TableInfo("homebanner_table", columns, new HashSet<>(), new HashSet<>());
        TableInfo found = TableInfo.read(db, "homebanner_table");
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, "homebanner_table(com.cyvabex.app.Services.API.Models.HomePage.HomeBanner).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
