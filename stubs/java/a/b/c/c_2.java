// Stand-in for ActionBarDrawerToggle (short name a.b.c.c_2): the toolbar's navigation button shows
// an arrow drawable and opens or closes the start drawer; it follows the drawer as its listener.
package a.b.c;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class c_2 implements DrawerLayout.a_2 {
    /** Sets the toolbar's navigation icon and its description. */
    public final a_2 a;
    public final DrawerLayout b;
    public final a.b.e.a.d_2 c;
    /** Drawer indicator enabled. */
    public boolean e = true;
    /** Description while the drawer is closed ("open drawer"). */
    public final int f;
    /** Description while the drawer is open ("close drawer"). */
    public final int g;
    /** Set once the "indicator not visible" warning has been logged. */
    public boolean h;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescRes, int closeDescRes) {
        a = new a_2(toolbar);
        b = drawerLayout;
        c = new a.b.e.a.d_2(toolbar.getContext());
        f = openDescRes;
        g = closeDescRes;
        toolbar.setNavigationOnClickListener(v -> {
            View drawer = b.d(Gravity.START);
            if (drawer != null && b.m(drawer)) {
                b.b(Gravity.START);
            } else {
                b.o(Gravity.START);
            }
        });
    }

    /** Sets how far the icon has turned into an arrow, 0 to 1. */
    public void e(float progress) {
        c.a(progress);
    }

    /** The drawer closed. */
    @Override
    public void b(View drawerView) {
        e(0F);
        if (e) {
            a.d(f);
        }
    }

    /** The toggle's delegate over the toolbar's navigation button. */
    public static class a_2 {
        private final Toolbar toolbar;

        a_2(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the navigation button has an icon to show. */
        public boolean b() {
            return toolbar.getNavigationIcon() != null;
        }

        public void a(Drawable icon, int descriptionRes) {
            toolbar.setNavigationIcon(icon);
            d(descriptionRes);
        }

        public void d(int descriptionRes) {
            if (descriptionRes == 0) {
                toolbar.setNavigationContentDescription(null);
            } else {
                toolbar.setNavigationContentDescription(descriptionRes);
            }
        }
    }
}
