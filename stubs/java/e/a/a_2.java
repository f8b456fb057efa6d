// Stand-in for the javax.inject-style Provider interface (short name e.a.a_2).
package e.a;

public interface a_2<T> {
    T get();
}
