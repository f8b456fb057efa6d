// Stand-in for Play services' OnCompleteListener (short name b.f.b.b.g.d_2).
package b.f.b.b.g;

public interface d_2<T> {
    void a(i<T> task);
}
