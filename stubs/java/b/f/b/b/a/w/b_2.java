// Stand-in for the mobile ads SDK's InitializationStatus (short name b.f.b.b.a.w.b_2).
package b.f.b.b.a.w;

public interface b_2 {
}
