// Stand-in for the mobile ads SDK's initialization status for a session without the
// initialization service (short name sm2).
package b.f.b.b.e.a;

import com.google.android.gms.ads.initialization.InitializationStatus;

public final class sm2 implements InitializationStatus {
    public sm2(rm2 manager) {
    }
}
