// Stand-in for OkHttp's Call interface (short name f.d_2); f.x is the implementation.
package f;

public interface d_2 {
}
