// Stand-in for the mobile ads SDK's main-thread handler holder (short name wm).
package b.f.b.b.e.a;

import android.os.Handler;
import android.os.Looper;

public final class wm {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
