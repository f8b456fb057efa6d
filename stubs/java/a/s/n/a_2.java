// Stand-in for AndroidX Room's Migration (short name a.s.n.a_2): a() moves the schema from
// startVersion to endVersion.
package a.s.n;

public abstract class a_2 {
    public final int startVersion;
    public final int endVersion;

    public a_2(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void a(a.u.a.b_2 db);
}
