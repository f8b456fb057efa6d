/*
 * Wraps one animator update listener in a public field that callers can reassign.
 */
package app.animation.interpolator;

import android.animation.ValueAnimator;

public class UpdateListenerHolder {
    public ValueAnimator.AnimatorUpdateListener listener;

    public UpdateListenerHolder(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }
}
