// Stand-in for the mobile ads SDK's runnable (short name tm2) that hands the manager's
// initialization status to one listener.
package b.f.b.b.e.a;

import b.f.b.b.a.w.c_2;

public final class tm2 implements Runnable {
    private final rm2 manager;
    private final c_2 listener;

    public tm2(rm2 manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.i);
    }
}
