// Stand-in for AppCompat's ActionBarDrawerToggle: the toolbar's navigation button shows an arrow
// drawable and opens or closes the start drawer; it follows the drawer as its listener.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    /** Sets the toolbar's navigation icon and its description. */
    public final ToolbarCompatDelegate delegate;
    public final DrawerLayout drawerLayout;
    public final DrawerArrowDrawable arrowDrawable;
    /** Drawer indicator enabled. */
    public boolean drawerIndicatorEnabled = true;
    /** Description while the drawer is closed ("open drawer"). */
    public final int openDrawerContentDescRes;
    /** Description while the drawer is open ("close drawer"). */
    public final int closeDrawerContentDescRes;
    /** Set once the "indicator not visible" warning has been logged. */
    public boolean warnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescRes, int closeDescRes) {
        delegate = new ToolbarCompatDelegate(toolbar);
        this.drawerLayout = drawerLayout;
        arrowDrawable = new DrawerArrowDrawable(toolbar.getContext());
        openDrawerContentDescRes = openDescRes;
        closeDrawerContentDescRes = closeDescRes;
        toolbar.setNavigationOnClickListener(v -> {
            View drawer = this.drawerLayout.findDrawerWithGravity(Gravity.START);
            if (drawer != null && this.drawerLayout.isDrawerOpen(drawer)) {
                this.drawerLayout.closeDrawer(Gravity.START);
            } else {
                this.drawerLayout.openDrawer(Gravity.START);
            }
        });
    }

    /** Sets how far the icon has turned into an arrow, 0 to 1. */
    public void setPosition(float progress) {
        arrowDrawable.setProgress(progress);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0F);
        if (drawerIndicatorEnabled) {
            delegate.setActionBarDescription(openDrawerContentDescRes);
        }
    }

    /** The toggle's delegate over the toolbar's navigation button. */
    public static class ToolbarCompatDelegate {
        private final Toolbar toolbar;

        ToolbarCompatDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the navigation button has an icon to show. */
        public boolean isNavigationVisible() {
            return toolbar.getNavigationIcon() != null;
        }

        public void setActionBarUpIndicator(Drawable icon, int descriptionRes) {
            toolbar.setNavigationIcon(icon);
            setActionBarDescription(descriptionRes);
        }

        public void setActionBarDescription(int descriptionRes) {
            if (descriptionRes == 0) {
                toolbar.setNavigationContentDescription(null);
            } else {
                toolbar.setNavigationContentDescription(descriptionRes);
            }
        }
    }
}
