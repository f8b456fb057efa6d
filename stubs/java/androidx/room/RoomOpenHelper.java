// Stand-in for AndroidX Room's RoomOpenHelper: creates the tables through its Delegate, migrates
// along the configured migrations and validates the result (ValidationResult), and on open checks
// the identity hash stored in room_master_table.
package androidx.room;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens a Room database: it creates tables through the delegate, migrates along the longest-step
 * path and validates the result, then checks the stored identity hash on open. Unlike Room,
 * onCreate here writes no room_master_table row, so a freshly created database skips the hash
 * check until an upgrade writes one.
 */
public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
    private final DatabaseConfiguration configuration;
    private final Delegate delegate;
    private final String identityHash;
    private final String legacyHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash,
            String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        delegate.createAllTables(db);
        for (RoomDatabase.Callback callback : configuration.callbacks) {
            callback.onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        for (Migration migration : migrationPath(oldVersion, newVersion)) {
            migration.migrate(db);
        }
        ValidationResult result = delegate.onValidateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException("Migration didn't properly handle: " + result.expectedFoundMsg);
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)",
                new Object[] {identityHash});
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        try (Cursor tables = db.query(
                "SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'")) {
            if (!tables.moveToFirst()) {
                return;
            }
        }
        String stored = null;
        try (Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")) {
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
    private List<Migration> migrationPath(int oldVersion, int newVersion) {
        List<Migration> path = new ArrayList<>();
        int version = oldVersion;
        while (version < newVersion) {
            Migration next = null;
            for (Migration migration : configuration.migrations) {
                if (migration.startVersion == version && migration.endVersion > version
                        && migration.endVersion <= newVersion
                        && (next == null || migration.endVersion > next.endVersion)) {
                    next = migration;
                }
            }
            // Here a missing path always throws, whereas Room drops and recreates the tables when
            // destructive fallback was configured.
            if (next == null) {
                throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                        + " was required but not found, and no destructive fallback is configured.");
            }
            path.add(next);
            version = next.endVersion;
        }
        return path;
    }

    /**
     * Knows the schema: createAllTables() creates all tables, onValidateSchema() checks an existing
     * database against it.
     */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(SupportSQLiteDatabase db);

        public abstract ValidationResult onValidateSchema(SupportSQLiteDatabase db);
    }

    /** The outcome of a schema check; expectedFoundMsg describes a mismatch. */
    public static class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
