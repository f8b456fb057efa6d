// Stand-in for the mobile ads SDK's initialization status for a session without the
// initialization service (short name sm2).
package b.f.b.b.e.a;

import b.f.b.b.a.w.b_2;

public final class sm2 implements b_2 {
    public sm2(rm2 manager) {
    }
}
