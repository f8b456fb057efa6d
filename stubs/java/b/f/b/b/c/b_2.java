// Stand-in for the Play services ObjectWrapper (short name b.f.b.b.c.b_2): takes one object, which
// nothing reads back.
package b.f.b.b.c;

public final class b_2<T> {
    public b_2(T wrapped) {
    }
}
