// Stand-in for AndroidX DrawerLayout: a FrameLayout whose child with a left/right (start/end)
// layout_gravity is a drawer, hidden until opened; listeners in z hear it open and close.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {
    /** Drawer listeners; null until the caller creates the list. */
    public List<a_2> z;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (side(child) != 0) {
                child.setVisibility(GONE);
            }
        }
    }

    /** The drawer child on the given side (e.g. Gravity.START), or null. */
    public View d(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (side(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    /** isDrawerOpen */
    public boolean m(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /** openDrawer: shows the drawer on the given side and tells the listeners. */
    public void o(int gravity) {
        View drawer = d(gravity);
        if (drawer.getVisibility() != VISIBLE) {
            drawer.setVisibility(VISIBLE);
            if (z != null) {
                for (a_2 listener : z) {
                    listener.c(drawer);
                }
            }
        }
    }

    /** closeDrawer: hides the drawer on the given side and tells the listeners. */
    public void b(int gravity) {
        View drawer = d(gravity);
        if (drawer.getVisibility() == VISIBLE) {
            drawer.setVisibility(GONE);
            if (z != null) {
                for (a_2 listener : z) {
                    listener.b(drawer);
                }
            }
        }
    }

    /** Gravity.LEFT or Gravity.RIGHT for a drawer child, 0 for content. */
    private int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return side == Gravity.LEFT || side == Gravity.RIGHT ? side : 0;
    }

    /** DrawerListener: c() when a drawer opens, b() when it closes. */
    public interface a_2 {
        void c(View drawerView);

        void b(View drawerView);
    }
}
