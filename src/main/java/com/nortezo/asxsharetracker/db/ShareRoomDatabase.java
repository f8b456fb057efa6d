/*
 * Declares the app's Room database and hands out one shared instance of it, along with its share
 * and dividend DAOs. getDatabase builds that instance on the first call with the 7→8, 8→9 and 9→10
 * migrations, an empty creation callback and main-thread queries allowed; later calls return the
 * same object. A fixed four-thread executor is exposed alongside it.
 */
package com.nortezo.asxsharetracker.db;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dividend.DividendDao;
import app.dividend.ShareDao;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ShareRoomDatabase extends RoomDatabase
{

    /**
     * The generated subclass creates this DAO on the first call and returns the same object
     * afterwards.
     */
    public abstract ShareDao shareDao();

    public abstract DividendDao dividendDao();

    /**
     * Volatile so the unlocked null check in getDatabase sees a fully built instance from another
     * thread.
     */
    public static volatile ShareRoomDatabase instance;

    /**
     * Adds the type column and sets it to 'AU' on every existing row, so rows from before version
     * 8 do not keep a null type.
     */
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE share_table ADD COLUMN type TEXT");
            database.execSQL("UPDATE share_table SET type = 'AU'");
        }
    };

    /**
     * Likewise adds status and fills it with 'OK' on every existing row.
     */
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE share_table ADD COLUMN status TEXT");
            database.execSQL("UPDATE share_table SET status = 'OK'");
        }
    };

    /**
     * Only creates the dividend table; its columns must equal the dividend_table layout the
     * generated validation expects, or the open fails after migrating.
     */
    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE dividend_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "share TEXT, type TEXT, date TEXT, dividend REAL)");
        }
    };

    public static ShareRoomDatabase getDatabase(Context context){
        if(instance == null){
            // Second null check inside the class lock: if two threads both saw null, the database
            // is still built only once.
            synchronized (ShareRoomDatabase.class) {
                if(instance == null) {
                    // Uses the application context so the singleton does not keep the calling
                    // Activity or another short-lived context alive.
                    RoomDatabase.Builder builder = new RoomDatabase.Builder<>(context.getApplicationContext(),
                            ShareRoomDatabase.class, "share_database");

                    // The callback list is created on first use before roomCallback is added.
                    if (builder.callbacks == null) {
                        builder.callbacks = new ArrayList<>();
                    }
                    builder.callbacks.add(roomCallback);
                    // Migrations chain by version: a file at version 8 runs MIGRATION_8_9 and then
                    // MIGRATION_9_10 to reach 10.
                    builder.addMigrations(MIGRATION_7_8);
                    builder.addMigrations(MIGRATION_8_9);
                    builder.addMigrations(MIGRATION_9_10);
                    // Room then permits queries on the main thread instead of throwing.
                    builder.allowMainThreadQueries = true;

                    instance = (ShareRoomDatabase) builder.build();
                }
            }
        }
        return instance;
    }

    private static final int NUMBER_OF_THREADS = 4;
    /**
     * Fixed pool of four threads, created when the class loads and shared by all callers.
     */
    public static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    /**
     * onCreate is empty, so a fresh database gets only the tables Room creates.
     */
    public static RoomDatabase.Callback roomCallback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
        }
    };
}
