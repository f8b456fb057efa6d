// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper (short name a.u.a.c_2), with its
// callback a_2, its configuration b_2 and its factory d_2.
package a.u.a;

import android.content.Context;

public interface c_2 {

    /** Opens the database on first use (creating or upgrading it) and returns it. */
    a.u.a.b_2 getWritableDatabase();

    /** Told when the database file is created, upgraded and opened; version is the wanted one. */
    abstract class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void onCreate(a.u.a.b_2 db);

        public abstract void onUpgrade(a.u.a.b_2 db, int oldVersion, int newVersion);

        public abstract void onOpen(a.u.a.b_2 db);
    }

    /** Which database file to open, and who hears about it. */
    final class b_2 {
        public final Context context;
        public final String name;
        public final a_2 callback;

        public b_2(Context context, String name, a_2 callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    /** Makes an open helper from a configuration. */
    interface d_2 {
        c_2 a(b_2 configuration);
    }
}
