// Stand-in for AndroidX Room's RoomDatabase (short name a.s.g_2): holds the open helper and the
// invalidation tracker (e), checks the calling thread (b), runs transactions (c begin, j mark
// successful, f end) and tells the tracker after each successful write transaction. Builder a_2
// makes the generated <Class>_Impl; callback b_2 hears when the database is created.
package a.s;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class g_2 {
    public f_2 e;
    private a.u.a.c_2 helper;
    private boolean allowMainThreadQueries;
    private final ThreadLocal<Boolean> markedSuccessful = new ThreadLocal<>();

    protected abstract a.u.a.c_2 e(a.s.a_2 configuration);

    protected abstract f_2 d();

    /** Throws on the main thread unless the builder allowed main-thread queries. */
    public void b() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may"
                    + " lock the UI for a long time.");
        }
    }

    /** The framework database, opened (and created or migrated) on first use. */
    public SQLiteDatabase sqliteDatabase() {
        return ((a.u.a.f.a_2) helper.getWritableDatabase()).c;
    }

    public void c() {
        sqliteDatabase().beginTransaction();
    }

    public void j() {
        sqliteDatabase().setTransactionSuccessful();
        markedSuccessful.set(true);
    }

    public void f() {
        SQLiteDatabase db = sqliteDatabase();
        db.endTransaction();
        if (!db.inTransaction()) {
            boolean successful = Boolean.TRUE.equals(markedSuccessful.get());
            markedSuccessful.remove();
            if (successful) {
                e.refresh();
            }
        }
    }

    public static class a_2<T extends g_2> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        private final List<a.s.n.a_2> migrations = new ArrayList<>();
        public List<b_2> d;
        public boolean h;

        public a_2(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public void a(a.s.n.a_2 migration) {
            migrations.add(migration);
        }

        /** Creates <Class>_Impl from the same package and gives it its helper and tracker. */
        @SuppressWarnings("unchecked")
        public T b() {
            T database;
            try {
                database = (T) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("Cannot create " + klass.getName() + "_Impl", ex);
            }
            a.s.a_2 configuration = new a.s.a_2(a.u.a.f.b_2::new, context, name,
                    d == null ? new ArrayList<>() : d, migrations);
            g_2 db = database;
            db.allowMainThreadQueries = h;
            db.helper = db.e(configuration);
            db.e = db.d();
            return database;
        }
    }

    public abstract static class b_2 {
        /** Called once, when the database file is created. */
        public void a(a.u.a.b_2 db) {
        }
    }
}
