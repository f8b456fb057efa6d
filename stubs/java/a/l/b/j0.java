// Stand-in for AndroidX FragmentTransaction (short name a.l.b.j0): f() replaces a container's
// fragment, d() commits.
package a.l.b;

public abstract class j0 {
    public abstract void f(int containerId, m fragment, String tag);

    public abstract void d();
}
