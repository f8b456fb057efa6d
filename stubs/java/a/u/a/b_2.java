// Stand-in for AndroidX SQLite's SupportSQLiteDatabase (short name a.u.a.b_2): the database handle
// handed to migrations and callbacks; its one implementation is a.u.a.f.a_2.
package a.u.a;

public interface b_2 {
}
