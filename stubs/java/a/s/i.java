// Stand-in for AndroidX Room's RoomSQLiteQuery (short name a.s.i): SQL text with its arguments;
// w() makes one, A() binds NULL, V() binds a string, W() releases (drops) the bindings.
package a.s;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

public class i {
    private final String sql;
    private final String[] args;

    private i(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static i w(String sql, int argCount) {
        return new i(sql, argCount);
    }

    public void A(int index) {
        args[index - 1] = null;
    }

    public void V(int index, String value) {
        args[index - 1] = value;
    }

    public void W() {
        Arrays.fill(args, null);
    }

    public String sql() {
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
