// Stand-in for AndroidX FragmentHostCallback (short name a.l.b.t): field e is the activity's
// FragmentManager.
package a.l.b;

import android.app.Activity;

public class t {
    public final b0 e;

    public t(Activity activity) {
        e = new b0(activity);
    }
}
