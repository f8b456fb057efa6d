// Stand-in for AndroidX Room's EntityInsertionAdapter: bind() binds one value to the INSERT
// statement, insert() acquires the statement, binds, inserts and releases it.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {

    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SupportSQLiteStatement statement, T value);

    public void insert(T value) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, value);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
