/*
 * Drawer toggle that, when the drawer is fully open, sets its indicator to the open end and
 * announces the close action, because the button now closes the drawer.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.nortezo.asxsharetracker.MainActivity;

public class DrawerOpenedToggle extends ActionBarDrawerToggle {

    @Override
    public void onDrawerOpened(View drawerView) {
        // 1F is the fully open end of the 0-to-1 slide range.
        setPosition(1F);
        // only touches the action bar description while the drawer indicator is enabled
        if (drawerIndicatorEnabled) {
            int opened = closeDrawerContentDescRes;
            delegate.setActionBarDescription(opened);
        }
    }

    public DrawerOpenedToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescRes, int closeDescRes) {
        super(activity, drawerLayout, toolbar, openDescRes, closeDescRes);
    }
}
