// Stand-in for AndroidX FragmentManager (short name a.l.b.b0): keeps the fragments shown in its
// activity and swaps a container's fragment when a transaction runs.
package a.l.b;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class b0 {
    /** The fragments currently shown, at most one per container. */
    public final List<m> fragments = new ArrayList<>();

    final Activity activity;

    b0(Activity activity) {
        this.activity = activity;
    }

    /** Replaces whatever fragment the container holds with the given one and shows its view. */
    void replace(int containerId, m fragment) {
        ViewGroup container = activity.findViewById(containerId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId));
        }
        for (Iterator<m> it = fragments.iterator(); it.hasNext(); ) {
            m old = it.next();
            if (old.containerId == containerId) {
                if (old.view != null) {
                    container.removeView(old.view);
                }
                it.remove();
            }
        }
        fragment.host = activity;
        fragment.containerId = containerId;
        fragments.add(fragment);
        fragment.M = fragment.j0(null);
        fragment.view = fragment.R(fragment.M, container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
    }
}
