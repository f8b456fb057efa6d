// Stand-in for AndroidX Room's RoomSQLiteQuery: SQL text with its arguments; acquire() makes one,
// bindNull() binds NULL, bindString() binds a string, release() drops the bindings.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

public class RoomSQLiteQuery {
    private final String sql;
    private final String[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void release() {
        Arrays.fill(args, null);
    }

    public String getSql() {
        return sql;
    }

    /** Binds each argument to the program; a null argument binds SQL NULL. */
    public void bindTo(SQLiteProgram program) {
        for (int index = 0; index < args.length; index++) {
            if (args[index] == null) {
                program.bindNull(index + 1);
            } else {
                program.bindString(index + 1, args[index]);
            }
        }
    }
}
