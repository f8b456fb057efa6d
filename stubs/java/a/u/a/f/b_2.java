// Stand-in for AndroidX SQLite's FrameworkSQLiteOpenHelper (short name a.u.a.f.b_2): opens the
// named file in the app's database directory through the framework SQLiteOpenHelper, at the
// callback's version, and passes create / upgrade / open on to that callback.
package a.u.a.f;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class b_2 implements a.u.a.c_2 {
    private final SQLiteOpenHelper helper;
    private a.u.a.f.a_2 wrapper;

    public b_2(a.u.a.c_2.b_2 configuration) {
        final a.u.a.c_2.a_2 callback = configuration.callback;
        helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrap(db));
            }
        };
    }

    @Override
    public synchronized a.u.a.b_2 getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }

    private synchronized a.u.a.f.a_2 wrap(SQLiteDatabase db) {
        if (wrapper == null || wrapper.c != db) {
            wrapper = new a.u.a.f.a_2(db);
        }
        return wrapper;
    }
}
