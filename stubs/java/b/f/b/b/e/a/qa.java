// Stand-in for the mobile ads SDK's adapter registry (short name qa): a static singleton whose
// b(context, appId) has nothing to set up.
package b.f.b.b.e.a;

import android.content.Context;

public final class qa {
    public static qa a;

    public void b(Context context, String appId) {
    }
}
