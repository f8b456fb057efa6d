// Stand-in for the mobile ads SDK's callback (short name qm2) wrapped and handed to the settings
// service; nothing calls it here.
package b.f.b.b.e.a;

import android.content.Context;

public final class qm2 {
    public qm2(rm2 manager, Context context) {
    }
}
