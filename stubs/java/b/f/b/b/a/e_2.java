// Stand-in for the mobile ads SDK's AdRequest (short name b.f.b.b.a.e_2), built from its Builder a_2.
package b.f.b.b.a;

public final class e_2 {
    public e_2(a_2 builder, Object unused) {
    }

    // Stand-in for AdRequest.Builder: nothing to set.
    public static final class a_2 {
    }
}
