// Stand-in for AndroidX Room's RoomOpenHelper (short name a.s.h): creates the tables through its
// delegate a_2, migrates along the configured migrations and validates the result (b_2), and on
// open checks the identity hash stored in room_master_table.
package a.s;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class h extends a.u.a.c_2.a_2 {
    private final a.s.a_2 configuration;
    private final a_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    public h(a.s.a_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(a.u.a.b_2 db) {
        delegate.a(db);
        for (g_2.b_2 callback : configuration.callbacks) {
            callback.a(db);
        }
    }

    @Override
    public void onUpgrade(a.u.a.b_2 db, int oldVersion, int newVersion) {
        for (a.s.n.a_2 migration : migrationPath(oldVersion, newVersion)) {
            migration.a(db);
        }
        b_2 result = delegate.b(db);
        if (!result.isValid) {
            throw new IllegalStateException("Migration didn't properly handle: " + result.expectedFoundMsg);
        }
        SQLiteDatabase sqlite = ((a.u.a.f.a_2) db).c;
        sqlite.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        sqlite.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)",
                new Object[] {identityHash});
    }

    @Override
    public void onOpen(a.u.a.b_2 db) {
        SQLiteDatabase sqlite = ((a.u.a.f.a_2) db).c;
        try (Cursor tables = sqlite.rawQuery(
                "SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'", null)) {
            if (!tables.moveToFirst()) {
                return;
            }
        }
        String stored = null;
        try (Cursor cursor = sqlite.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null)) {
            if (cursor.moveToFirst()) {
                stored = cursor.getString(0);
            }
        }
        if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
            throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've"
                    + " changed schema but forgot to update the version number. Expected identity hash "
                    + identityHash + ", found " + stored + ".");
        }
    }

    /** The migrations from oldVersion up to newVersion, taking the longest step each time. */
    private List<a.s.n.a_2> migrationPath(int oldVersion, int newVersion) {
        List<a.s.n.a_2> path = new ArrayList<>();
        int version = oldVersion;
        while (version < newVersion) {
            a.s.n.a_2 next = null;
            for (a.s.n.a_2 migration : configuration.migrations) {
                if (migration.startVersion == version && migration.endVersion > version
                        && migration.endVersion <= newVersion
                        && (next == null || migration.endVersion > next.endVersion)) {
                    next = migration;
                }
            }
            if (next == null) {
                throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                        + " was required but not found, and no destructive fallback is configured.");
            }
            path.add(next);
            version = next.endVersion;
        }
        return path;
    }

    /** Knows the schema: a() creates all tables, b() checks an existing database against it. */
    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void a(a.u.a.b_2 db);

        public abstract b_2 b(a.u.a.b_2 db);
    }

    /** The outcome of a schema check; expectedFoundMsg describes a mismatch. */
    public static class b_2 {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public b_2(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
