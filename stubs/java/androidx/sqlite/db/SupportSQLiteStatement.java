// Stand-in for AndroidX SQLite's SupportSQLiteStatement: a compiled statement with its 1-based
// placeholders to bind, run as an INSERT (executeInsert) or as an UPDATE or DELETE
// (executeUpdateDelete); its one implementation is FrameworkSQLiteStatement.
package androidx.sqlite.db;

public interface SupportSQLiteStatement {

    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    /** Returns the row id of the inserted row. */
    long executeInsert();

    /** Returns the number of rows changed. */
    int executeUpdateDelete();
}
