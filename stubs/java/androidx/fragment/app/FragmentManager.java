// Stand-in for AndroidX FragmentManager: keeps the fragments shown in its activity and swaps a
// container's fragment when a transaction runs.
package androidx.fragment.app;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FragmentManager {
    /** The fragments currently shown, at most one per container. */
    public final List<Fragment> fragments = new ArrayList<>();

    final Activity activity;

    FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** Replaces whatever fragment the container holds with the given one and shows its view. */
    void replace(int containerId, Fragment fragment) {
        ViewGroup container = activity.findViewById(containerId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId));
        }
        for (Iterator<Fragment> it = fragments.iterator(); it.hasNext(); ) {
            Fragment old = it.next();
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
        fragment.layoutInflater = fragment.onGetLayoutInflater(null);
        fragment.view = fragment.onCreateView(fragment.layoutInflater, container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
    }
}
