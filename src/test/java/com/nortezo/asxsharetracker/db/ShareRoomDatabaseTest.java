/*
 * Tests opening share_database through ShareRoomDatabase.getDatabase. Each test writes the file it
 * needs with plain SQLiteDatabase, then checks the rows, the version, and the hash in
 * room_master_table. Old files are written only after closeInstance() has closed whatever the
 * shared static instance holds open. A schema or hash mismatch is expected to surface as an
 * IllegalStateException on the first DAO query, not from getDatabase itself.
 */
package com.nortezo.asxsharetracker.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.dividend.RoomDividendDao;
import app.dividend.ShareDaoImpl;
import app.dividend.ShareEntity;

import com.nortezo.asxsharetracker.AppTestSupport;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** share_database: created at version 10, upgraded from older schemas, checked on open. */
@RunWith(RobolectricTestRunner.class)
public class ShareRoomDatabaseTest {
    /**
     * The hash that a version 10 database must hold after a create or an upgrade, read from row
     * 42.
     */
    private static final String HASH = "fdddeed270fa3a63a2a61ef7a34ba81b";
    /**
     * A second stored hash that still lets a version 10 file open.
     */
    private static final String LEGACY_HASH = "224737cd66190cb3c2fb7d090bc7638c";
    /**
     * The mismatch tests derive broken schemas from this by string replace, so the replaced
     * fragments must stay spelled exactly as here.
     */
    private static final String SHARES_V10 = "CREATE TABLE share_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "share TEXT, type TEXT, status TEXT, originalPrice REAL, quantity REAL, currentPrice REAL)";
    private static final String DIVIDENDS_V10 = "CREATE TABLE dividend_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "share TEXT, type TEXT, date TEXT, dividend REAL)";
    private static final String MASTER = "CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";

    private Context context;

    @Before
    public void setUp() {
        // Closes any connection left from the previous test before the database is reset.
        closeInstance();
        AppTestSupport.freshDatabase();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void version7DatabaseUpgradesKeepingItsRows() {
        // The version 7 table has no type or status columns. After the upgrade, every row must
        // read type AU and status OK.
        writeOldDatabase(7,
                "CREATE TABLE share_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, share TEXT, "
                        + "originalPrice REAL, quantity REAL, currentPrice REAL)",
                "INSERT INTO share_table (share, originalPrice, quantity, currentPrice) VALUES ('BHP', 40, 10, 42)",
                "INSERT INTO share_table (share, originalPrice, quantity, currentPrice) VALUES ('CBA', 100, 5, NULL)");

        ShareRoomDatabase db = ShareRoomDatabase.getDatabase(context);
        List<ShareEntity> shares = ((ShareDaoImpl) db.shareDao()).getAllShares();

        assertEquals(2, shares.size());
        assertEquals("BHP", shares.get(0).share);
        assertEquals(Double.valueOf(10), shares.get(0).quantity);
        assertEquals(Double.valueOf(42), shares.get(0).currentPrice);
        assertEquals("CBA", shares.get(1).share);
        for (ShareEntity share : shares) {
            assertEquals("AU", share.type);
            assertEquals("OK", share.status);
        }
        // dividend_table, which the version 7 file lacks, must exist and be empty after the
        // upgrade.
        assertTrue(((RoomDividendDao) db.dividendDao()).getAll().isEmpty());
        assertEquals(10, db.sqliteDatabase().getVersion());
        assertEquals(HASH, storedHash(db));
    }

    @Test
    public void newDatabaseIsCreatedAtVersion10() {
        ShareRoomDatabase db = ShareRoomDatabase.getDatabase(context);

        assertTrue(((ShareDaoImpl) db.shareDao()).getAllShares().isEmpty());
        assertTrue(((RoomDividendDao) db.dividendDao()).getAll().isEmpty());
        assertEquals(10, db.sqliteDatabase().getVersion());
        try (Cursor c = db.sqliteDatabase().rawQuery("PRAGMA user_version", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(10, c.getInt(0));
        }
        assertEquals(HASH, storedHash(db));
    }

    @Test
    public void mismatchedSchemaOrIdentityHashFailsOnFirstUse() {
        // share_table at version 9 with quantity as TEXT: the check after 9 -> 10 reports both sides.
        writeOldDatabase(9, SHARES_V10.replace("quantity REAL", "quantity TEXT"));
        // The message has to name the table and show both the expected and the found column lists.
        String message = firstUseFails().getMessage();
        assertTrue(message, message.contains("share_table"));
        assertTrue(message, message.contains("Expected:") && message.contains("Found:"));
        assertTrue(message, message.contains("name='quantity', type='REAL'"));
        assertTrue(message, message.contains("name='quantity', type='TEXT'"));

        // A column missing from share_table.
        writeOldDatabase(9, SHARES_V10.replace(", currentPrice REAL", ""));
        message = firstUseFails().getMessage();
        assertTrue(message, message.contains("Expected:") && message.contains("Found:"));
        assertTrue(message, message.contains("currentPrice"));

        // A version 10 database whose stored hash matches neither known hash.
        writeOldDatabase(10, SHARES_V10, DIVIDENDS_V10, MASTER,
                "INSERT INTO room_master_table VALUES (42, '0123456789abcdef0123456789abcdef')");
        message = firstUseFails().getMessage();
        assertTrue(message, message.contains("identity hash"));

        // The legacy hash is still accepted.
        writeOldDatabase(10, SHARES_V10, DIVIDENDS_V10, MASTER,
                "INSERT INTO room_master_table VALUES (42, '" + LEGACY_HASH + "')");
        // With the legacy hash the file opens, and its empty table reads back empty.
        assertTrue(((ShareDaoImpl) ShareRoomDatabase.getDatabase(context).shareDao()).getAllShares().isEmpty());
    }

    private IllegalStateException firstUseFails() {
        // getDatabase is called outside assertThrows, so it must succeed; only the first query may
        // throw.
        ShareRoomDatabase db = ShareRoomDatabase.getDatabase(context);
        return assertThrows(IllegalStateException.class, () -> ((ShareDaoImpl) db.shareDao()).getAllShares());
    }

    /** Replaces share_database with one at the given version built from the statements. */
    private void writeOldDatabase(int version, String... statements) {
        // Closes the instance's connection and resets before the file is deleted and rebuilt.
        closeInstance();
        AppTestSupport.freshDatabase();
        context.deleteDatabase("share_database");
        File file = context.getDatabasePath("share_database");
        // The databases folder may not exist yet on a fresh run, and openOrCreateDatabase needs
        // it.
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        try {
            for (String sql : statements) {
                db.execSQL(sql);
            }
            // The version is set after the statements. Room compares it with 10 to choose between
            // creating and migrating.
            db.setVersion(version);
        } finally {
            db.close();
        }
    }

    private static String storedHash(ShareRoomDatabase db) {
        try (Cursor c = db.sqliteDatabase().rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42", null)) {
            assertTrue(c.moveToFirst());
            return c.getString(0);
        }
    }

    /** Closes the database the current instance holds open, if any; a failed open holds none. */
    private static void closeInstance() {
        // A static field that holds the one shared database instance. The catch below covers a
        // file that failed to open or was deleted.
        ShareRoomDatabase db = ShareRoomDatabase.instance;
        if (db != null) {
            try {
                db.sqliteDatabase().close();
            } catch (RuntimeException ignored) {
                // Its file was broken or is gone: nothing is open.
            }
        }
    }
}
