// Stand-in for AndroidX Room's SharedSQLiteStatement (short name a.s.l): compiles the SQL from c()
// and lends out one cached statement (field c) guarded by the lock a; a() acquires, d() releases.
package a.s;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class l {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public volatile a.u.a.f.f_2 c;
    private final g_2 database;

    public l(g_2 database) {
        this.database = database;
    }

    public abstract String c();

    /** The cached statement when it is free, otherwise a newly compiled one. */
    public a.u.a.f.f_2 a() {
        database.b();
        if (a.compareAndSet(false, true)) {
            if (c == null) {
                c = compile();
            }
            return c;
        }
        return compile();
    }

    public void d(a.u.a.f.f_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }

    private a.u.a.f.f_2 compile() {
        return new a.u.a.f.f_2(database.sqliteDatabase().compileStatement(c()));
    }
}
