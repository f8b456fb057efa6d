// Stand-in for AndroidX Room's RoomDatabase: holds the open helper and the invalidation tracker,
// checks the calling thread (assertNotMainThread), runs transactions (beginTransaction,
// setTransactionSuccessful, endTransaction) and tells the tracker after each successful write
// transaction. Builder makes the generated <Class>_Impl; Callback hears when the database is
// created.
package androidx.room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class RoomDatabase {
    public InvalidationTracker invalidationTracker;
    private SupportSQLiteOpenHelper helper;
    private boolean allowMainThreadQueries;
    private final ThreadLocal<Boolean> markedSuccessful = new ThreadLocal<>();

    protected abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    protected abstract InvalidationTracker createInvalidationTracker();

    /** Throws on the main thread unless the builder allowed main-thread queries. */
    public void assertNotMainThread() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may"
                    + " lock the UI for a long time.");
        }
    }

    /** The framework database, opened (and created or migrated) on first use. */
    public SQLiteDatabase sqliteDatabase() {
        return ((FrameworkSQLiteDatabase) helper.getWritableDatabase()).delegate;
    }

    public void beginTransaction() {
        sqliteDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        sqliteDatabase().setTransactionSuccessful();
        markedSuccessful.set(true);
    }

    public void endTransaction() {
        SQLiteDatabase db = sqliteDatabase();
        db.endTransaction();
        if (!db.inTransaction()) {
            boolean successful = Boolean.TRUE.equals(markedSuccessful.get());
            markedSuccessful.remove();
            if (successful) {
                invalidationTracker.refresh();
            }
        }
    }

    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        private final List<Migration> migrations = new ArrayList<>();
        public List<Callback> callbacks;
        public boolean allowMainThreadQueries;

        public Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public Builder<T> addMigrations(Migration... migrations) {
            for (Migration migration : migrations) {
                this.migrations.add(migration);
            }
            return this;
        }

        /** Creates <Class>_Impl from the same package and gives it its helper and tracker. */
        @SuppressWarnings("unchecked")
        public T build() {
            T database;
            try {
                database = (T) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("Cannot create " + klass.getName() + "_Impl", ex);
            }
            DatabaseConfiguration configuration = new DatabaseConfiguration(FrameworkSQLiteOpenHelper::new, context,
                    name, callbacks == null ? new ArrayList<>() : callbacks, migrations);
            RoomDatabase db = database;
            db.allowMainThreadQueries = allowMainThreadQueries;
            db.helper = db.createOpenHelper(configuration);
            db.invalidationTracker = db.createInvalidationTracker();
            return database;
        }
    }

    public abstract static class Callback {
        /** Called once, when the database file is created. */
        public void onCreate(SupportSQLiteDatabase db) {
        }
    }
}
