// Stand-in for the mobile ads SDK's OnInitializationCompleteListener (short name b.f.b.b.a.w.c_2).
package b.f.b.b.a.w;

public interface c_2 {
    void a(b_2 initializationStatus);
}
