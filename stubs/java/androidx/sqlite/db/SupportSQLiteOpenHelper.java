// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper, with its Callback, its Configuration and
// its Factory.
package androidx.sqlite.db;

import android.content.Context;

public interface SupportSQLiteOpenHelper {

    /** Opens the database on first use (creating or upgrading it) and returns it. */
    SupportSQLiteDatabase getWritableDatabase();

    /** Told when the database file is created, upgraded and opened; version is the wanted one. */
    abstract class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        public abstract void onOpen(SupportSQLiteDatabase db);
    }

    /** Which database file to open, and who hears about it. */
    final class Configuration {
        public final Context context;
        public final String name;
        public final Callback callback;

        public Configuration(Context context, String name, Callback callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    /** Makes an open helper from a configuration. */
    interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }
}
