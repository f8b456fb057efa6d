package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.nortezo.asxsharetracker.MainActivity;

/**
 * Drawer toggle built from an activity, drawer layout, toolbar and two string resource ids for the
 * open and close descriptions.
 */
public class DrawerOpenedToggle extends a.b.c.c_2 {

    @Override
    public void c(View drawerView) {
        e(1F);
        // only touches the action bar description while the drawer indicator is enabled
        if (e) {
            int opened = g;
            a.d(opened);
        }
    }

    public DrawerOpenedToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescRes, int closeDescRes) {
        super(activity, drawerLayout, toolbar, openDescRes, closeDescRes);
    }
}
