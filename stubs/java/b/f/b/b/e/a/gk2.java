// Stand-in for the mobile ads SDK's client singleton (short name gk2): a.g reads a flag, which is
// always its default here.
package b.f.b.b.e.a;

public final class gk2 {
    public static final gk2 a = new gk2();

    public final Flags g = new Flags();

    public static final class Flags {
        public <T> T a(a0.Flag<T> flag) {
            return flag.defaultValue;
        }
    }
}
