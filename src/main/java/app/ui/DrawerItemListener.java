/*
 * Handles drawer menu taps. The About item opens a dialog. Every other item replaces the content
 * of nav_host_fragment with a new fragment, and the portfolio screen is the fallback for any id
 * not matched. Each tap ends by closing the start-side drawer.
 */
package app.ui;

import android.app.Dialog;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.Window;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import app.support.ui.SupportUsFragment;
import app.ui.dividends.DividendsFragment;

import com.nortezo.asxsharetracker.MainActivity;
import com.nortezo.asxsharetracker.R;
import com.nortezo.asxsharetracker.ui.portfolio.PortfolioFragment;
import com.google.android.material.navigation.NavigationView;

public class DrawerItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity mainActivity;
    public final DrawerLayout drawerLayout;

    public DrawerItemListener(MainActivity mainActivity, DrawerLayout drawerLayout) {
        this.mainActivity = mainActivity;
        this.drawerLayout = drawerLayout;

    }

    /**
     * Shows the chosen screen in nav_host_fragment, or the About dialog, then closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_about) {
            Dialog dialog = new Dialog(mainActivity);
            // This must come before setContentView, because window features cannot be requested
            // after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_about);
            // The Back key also closes the dialog.
            dialog.setCancelable(true);
            dialog.findViewById(R.id.btn_close).setOnClickListener(new DialogCloseListener(mainActivity, dialog));
            dialog.findViewById(R.id.btn_okay).setOnClickListener(new DialogDismissListener(mainActivity, dialog));
            dialog.show();
        } else if (id == R.id.nav_dividends) {
            showFragment(new DividendsFragment(), "DividendsFragment");
        } else if (id == R.id.nav_support_us) {
            showFragment(new SupportUsFragment(), "SupportUsFragment");
        } else {
            // Reached for any id not matched above, so a newly added menu item shows the portfolio
            // until it gets its own branch.
            showFragment(new PortfolioFragment(), "PortfolioFragment");
        }
        drawerLayout.closeDrawer(Gravity.START);
        // Returning true marks the item as selected in the NavigationView.
        return true;
    }

    private void showFragment(Fragment fragment, String tag) {
        // A new transaction is made per tap and stored on the activity. It is not added to the
        // back stack, so Back does not return to the previous screen.
        mainActivity.fragmentTransaction = new BackStackRecord(mainActivity.fragmentManager);
        mainActivity.fragmentTransaction.replace(R.id.nav_host_fragment, fragment, tag);
        // commit() schedules the swap to run later rather than at once.
        mainActivity.fragmentTransaction.commit();
    }
}
