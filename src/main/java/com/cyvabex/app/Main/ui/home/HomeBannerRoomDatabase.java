package com.cyvabex.app.Main.ui.home;

import android.content.Context;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

import unnamed.DbErrorHandler;
import unnamed.KeystoreCipher;
import androidx.room.RoomDatabase.Builder;
import androidx.room.RoomDatabase;
import kotlin.text.StringsKt;

/**
 * Singleton encrypted Room database holding home banners.
 * SQLCipher (net.zetetic) is native code that cannot run on the JVM host: its classes are the
 * stand-ins of stubs/android-libs, which open the file with the platform's SQLite, unencrypted;
 * the key is still made and kept.
 */
public abstract class HomeBannerRoomDatabase extends RoomDatabase {

    // Declare the abstract getDao() method, which returns the DAOs.
    // You can declare one abstract "getter" method (without implementation) per DAO.
    public abstract HomeBannerDao homeBannerDao();

    // Create a singleton to create a new RoomDatabase upon the first request and
    // thereafter return the instance you already created
    // (otherwise you have multiple instances of a very expensive resource open at the same time).
    private static volatile HomeBannerRoomDatabase homeBannerRoomInstance;

    /**
     * A single thread makes queued database writes run one at a time.
     */
    private static final int NUMBER_OF_THREADS = 1;

    // Getting database executes heavy queries, spawn a fixed number of threads to use
    // to run these queries outside of the main thread.
    static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    // Returns instance of RoomDatabase.
    public static HomeBannerRoomDatabase getDatabase(final Context context) throws NoSuchMethodException, InvocationTargetException {
        // If instance exists, return the instance. If not, create one.
        if (homeBannerRoomInstance == null) {
            // only one thread of execution at a time can enter this block of code
            synchronized (HomeBannerRoomDatabase.class) {
                // This is checked again inside the lock, so two threads that both saw null build
                // only one instance. The field is volatile, so the published instance is seen
                // fully built.
                if (homeBannerRoomInstance == null) {
                    // The native library must be loaded before any SQLCipher call below.
                    // (Not here: the stand-in of SQLCipher, stubs/android-libs, has none to load.)
                    // The same key is used to probe the existing file and to open the Room
                    // database.
                    byte[] passphrase = KeystoreCipher.loadKey(context);
                    DbErrorHandler errorHandler = new DbErrorHandler(16);
                    File dbFile = context.getDatabasePath(DATABASE_NAME);

                    // An existing file that cannot be opened with the passphrase is discarded
                    if (dbFile.exists()) {
                        try {
                            // Opening and closing the file tests whether the key matches.
                            SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), passphrase, null, 1, errorHandler).close();
                        } catch (Exception e) {
                            // If the key does not match or the file cannot be opened, the file is
                            // deleted. Stored banners are lost and Room then creates an empty
                            // database.
                            context.deleteDatabase(DATABASE_NAME);
                        }
                    }

                    SupportOpenHelperFactory factory = new SupportOpenHelperFactory(passphrase);
                    Context applicationContext = context.getApplicationContext();
                    if (StringsKt.isBlank(DATABASE_NAME)) {
                            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    } else {
                        Builder builder = new Builder(applicationContext, HomeBannerRoomDatabase.class, DATABASE_NAME);
                        builder.openHelperFactory(factory);
                        builder.fallbackToDestructiveMigration();
                        homeBannerRoomInstance = (HomeBannerRoomDatabase) builder.build();
                        return homeBannerRoomInstance;
                    }
                }
            }
        }

        return homeBannerRoomInstance;
    }

    /**
     * This one name is shared by the probe, the deletion and the builder.
     */
    private static final String DATABASE_NAME = "homebanner_database";
}
