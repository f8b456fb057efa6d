package com.nortezo.asxsharetracker.db;

import a.s.g_2;

import android.content.Context;

import app.dividend.DividendDao;
import app.dividend.DividendObserver;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ShareRoomDatabase extends g_2
{

    public abstract DividendObserver shareDao();

    public abstract DividendDao dividendDao();

    public static volatile ShareRoomDatabase instance;

    /**
     * Existing rows get null in the added column, so all of them are set to 'AU'.
     */
    public static final a.s.n.a_2 MIGRATION_7_8 = new a.s.n.a_2(7, 8) {
        @Override
        public void a(a.u.a.b_2 database) {
            ((a.u.a.f.a_2) database).c.execSQL("ALTER TABLE share_table ADD COLUMN type TEXT");
            ((a.u.a.f.a_2) database).c.execSQL("UPDATE share_table SET type = 'AU'");
        }
    };

    /**
     * The new status column is filled with 'OK' for every existing row.
     */
    public static final a.s.n.a_2 MIGRATION_8_9 = new a.s.n.a_2(8, 9) {
        @Override
        public void a(a.u.a.b_2 database) {
            ((a.u.a.f.a_2) database).c.execSQL("ALTER TABLE share_table ADD COLUMN status TEXT");
            ((a.u.a.f.a_2) database).c.execSQL("UPDATE share_table SET status = 'OK'");
        }
    };

    /**
     * These columns must match the dividend_table check in ShareRoomDatabase_Impl, or opening
     * fails that check.
     */
    public static final a.s.n.a_2 MIGRATION_9_10 = new a.s.n.a_2(9, 10) {
        @Override
        public void a(a.u.a.b_2 database) {
            ((a.u.a.f.a_2) database).c.execSQL("CREATE TABLE dividend_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "share TEXT, type TEXT, date TEXT, dividend REAL)");
        }
    };

    /**
     * Double-checked on the volatile field; the application context keeps the shared instance from
     * holding an activity.
     */
    public static ShareRoomDatabase getDatabase(Context context){
        if(instance == null){
            synchronized (ShareRoomDatabase.class) {
                if(instance == null) {
                    g_2.a_2 builder = new g_2.a_2<>(context.getApplicationContext(),
                            ShareRoomDatabase.class, "share_database");

                    if (builder.d == null) {
                        builder.d = new ArrayList<>();
                    }
                    builder.d.add(roomCallback);
                    // Steps run 7 to 8 to 9 to 10; the schema version in ShareRoomDatabase_Impl is
                    // 10.
                    builder.a(MIGRATION_7_8);
                    builder.a(MIGRATION_8_9);
                    builder.a(MIGRATION_9_10);
                    builder.h = true;

                    instance = (ShareRoomDatabase) builder.b();
                }
            }
        }
        return instance;
    }

    private static final int NUMBER_OF_THREADS = 4;
    /**
     * Four threads, so tasks submitted here can run concurrently and are not ordered against each
     * other.
     */
    public static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    public static g_2.b_2 roomCallback = new g_2.b_2() {
        @Override
        public void a(a.u.a.b_2 db) {
        }
    };
}
