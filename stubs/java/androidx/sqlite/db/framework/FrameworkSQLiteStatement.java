// Stand-in for AndroidX SQLite's FrameworkSQLiteStatement: wraps the compiled framework statement
// in field delegate; binds to it and runs it as an INSERT (executeInsert) or as an UPDATE or
// DELETE (executeUpdateDelete).
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public class FrameworkSQLiteStatement implements SupportSQLiteStatement {
    public final SQLiteStatement delegate;

    public FrameworkSQLiteStatement(SQLiteStatement delegate) {
        this.delegate = delegate;
    }

    @Override
    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        delegate.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    @Override
    public long executeInsert() {
        return delegate.executeInsert();
    }

    /** Returns the number of rows changed. */
    @Override
    public int executeUpdateDelete() {
        return delegate.executeUpdateDelete();
    }
}
