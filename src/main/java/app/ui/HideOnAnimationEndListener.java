/*
 * When its animation ends, sets the given view to GONE.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    public final View item;

    public HideOnAnimationEndListener(View item) {
        this.item = item;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE rather than INVISIBLE, so the view no longer takes up layout space.
        item.setVisibility(View.GONE);
        super.onAnimationEnd(animation);
    }
}
