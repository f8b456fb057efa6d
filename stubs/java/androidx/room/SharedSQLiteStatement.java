// Stand-in for AndroidX Room's SharedSQLiteStatement: compiles the SQL from createQuery() and
// lends out one cached statement (field cachedStatement) guarded by the lock; acquire() takes it,
// release() gives it back.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    public final AtomicBoolean lock = new AtomicBoolean(false);
    public volatile SupportSQLiteStatement cachedStatement;
    private final RoomDatabase database;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    /** The cached statement when it is free, otherwise a newly compiled one. */
    public SupportSQLiteStatement acquire() {
        database.assertNotMainThread();
        if (lock.compareAndSet(false, true)) {
            if (cachedStatement == null) {
                cachedStatement = compile();
            }
            return cachedStatement;
        }
        return compile();
    }

    public void release(SupportSQLiteStatement statement) {
        if (statement == cachedStatement) {
            lock.set(false);
        }
    }

    private SupportSQLiteStatement compile() {
        return new FrameworkSQLiteStatement(database.sqliteDatabase().compileStatement(createQuery()));
    }
}
