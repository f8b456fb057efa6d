// Stand-in for AndroidX BackStackRecord (short name a.l.b.a_2): a transaction on a b0 whose
// commit runs the replace on the main looper, later, as a real commit does.
package a.l.b;

import android.os.Handler;
import android.os.Looper;

public class a_2 extends j0 {
    private final b0 manager;
    private int containerId;
    private m fragment;

    public a_2(b0 manager) {
        this.manager = manager;
    }

    @Override
    public void f(int containerId, m fragment, String tag) {
        this.containerId = containerId;
        this.fragment = fragment;
    }

    @Override
    public void d() {
        int id = containerId;
        m added = fragment;
        new Handler(Looper.getMainLooper()).post(() -> manager.replace(id, added));
    }
}
