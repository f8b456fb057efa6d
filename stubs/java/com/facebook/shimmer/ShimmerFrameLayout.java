// Stand-in for Facebook Shimmer's ShimmerFrameLayout: a FrameLayout whose children show dimmed to
// the shimmer's base alpha while it shimmers; setShimmer sets the shimmer (null stops it),
// startShimmer starts it.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {

    private Shimmer shimmer;

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShimmer(Shimmer shimmer) {
        this.shimmer = shimmer;
        if (shimmer == null) {
            setAlpha(1f);
        }
    }

    public void startShimmer() {
        if (shimmer != null) {
            setAlpha(shimmer.baseAlpha);
        }
    }
}
