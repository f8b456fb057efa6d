package app.ui;

import androidx.drawerlayout.widget.DrawerLayout;

import com.nortezo.asxsharetracker.MainActivity;
import com.google.android.material.navigation.NavigationView;

/**
 * Keeps the activity and drawer layout it was built with; both fields are final and set only here.
 */
public class DrawerItemListener implements NavigationView.a_2 {
    public final MainActivity mainActivity;
    public final DrawerLayout drawerLayout;

    public DrawerItemListener(MainActivity mainActivity, DrawerLayout drawerLayout) {
        this.mainActivity = mainActivity;
        this.drawerLayout = drawerLayout;

    }
}
