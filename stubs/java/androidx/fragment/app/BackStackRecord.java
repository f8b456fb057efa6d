// Stand-in for AndroidX BackStackRecord: a transaction on a FragmentManager whose commit runs the
// replace on the main looper, later, as a real commit does.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

public class BackStackRecord extends FragmentTransaction {
    private final FragmentManager manager;
    private int containerId;
    private Fragment fragment;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public void replace(int containerId, Fragment fragment, String tag) {
        this.containerId = containerId;
        this.fragment = fragment;
    }

    @Override
    public void commit() {
        int id = containerId;
        Fragment added = fragment;
        new Handler(Looper.getMainLooper()).post(() -> manager.replace(id, added));
    }
}
