// Stand-in for AppCompatActivity (short name a.b.c.l): an activity whose toolbar becomes the
// action bar; field i reaches its FragmentManager as i.a.e.
package a.b.c;

import android.app.ActionBar;
import android.app.Activity;

public class l extends Activity {
    public final a.l.b.r i = new a.l.b.r(new a.l.b.t(this));

    /** The delegate that sets the support action bar. */
    public m q() {
        return new m(this);
    }

    /** The action bar, or null before a toolbar is set. */
    public a_2 r() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a_2(bar);
    }
}
