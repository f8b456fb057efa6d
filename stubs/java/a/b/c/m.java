// Stand-in for AppCompatDelegate (short name a.b.c.m): y() makes a toolbar the activity's action
// bar (the framework's own toolbar action bar does the work).
package a.b.c;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class m {
    private final Activity activity;

    m(Activity activity) {
        this.activity = activity;
    }

    public void y(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }
}
