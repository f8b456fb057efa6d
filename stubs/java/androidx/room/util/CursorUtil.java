// Stand-in for AndroidX Room's CursorUtil: getColumnIndexOrThrow() finds a column by name.
package androidx.room.util;

import android.database.Cursor;

public final class CursorUtil {
    private CursorUtil() {
    }

    /** Index of the named column; a missing column throws, as the generated DAOs expect. */
    public static int getColumnIndexOrThrow(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }
}
