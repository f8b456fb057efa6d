// Stand-in for the mobile ads SDK's adapter creator (short name za); it creates nothing.
package b.f.b.b.e.a;

public final class za {
}
