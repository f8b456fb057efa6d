// Stand-in for AndroidX FragmentController (short name a.l.b.r): field a is the host.
package a.l.b;

public class r {
    public final t a;

    public r(t host) {
        a = host;
    }
}
