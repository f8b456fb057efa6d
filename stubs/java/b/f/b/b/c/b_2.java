// Stand-in for the Play services ObjectWrapper (short name b.f.b.b.c.b_2): holds one object.
package b.f.b.b.c;

public final class b_2<T> {
    public final T a;

    public b_2(T wrapped) {
        this.a = wrapped;
    }
}
