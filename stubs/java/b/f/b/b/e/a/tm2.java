// Stand-in for the mobile ads SDK's runnable (short name tm2) that hands the manager's
// initialization status to one listener.
package b.f.b.b.e.a;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class tm2 implements Runnable {
    private final rm2 manager;
    private final OnInitializationCompleteListener listener;

    public tm2(rm2 manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.i);
    }
}
