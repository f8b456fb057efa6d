// Stand-in for AndroidX Room's EntityInsertionAdapter (short name a.s.b_2): e() binds one value
// to the INSERT statement, f() acquires the statement, binds, inserts and releases it.
package a.s;

public abstract class b_2<T> extends l {

    public b_2(g_2 database) {
        super(database);
    }

    public abstract void e(a.u.a.f.f_2 statement, T value);

    public void f(T value) {
        a.u.a.f.f_2 statement = a();
        try {
            e(statement, value);
            statement.b.executeInsert();
        } finally {
            d(statement);
        }
    }
}
