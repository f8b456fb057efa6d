// Stand-in for AppCompatActivity: an activity whose toolbar becomes the action bar; field
// fragmentController reaches its FragmentManager as fragmentController.host.fragmentManager.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentHostCallback;

public class AppCompatActivity extends Activity {
    public final FragmentController fragmentController = new FragmentController(new FragmentHostCallback(this));

    /** The delegate that sets the support action bar. */
    public AppCompatDelegate getDelegate() {
        return new AppCompatDelegate(this);
    }

    /** The action bar, or null before a toolbar is set. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
