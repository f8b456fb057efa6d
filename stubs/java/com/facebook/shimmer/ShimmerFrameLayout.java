// Stand-in for Facebook Shimmer's ShimmerFrameLayout: a FrameLayout whose children show dimmed to
// the shimmer's alpha while it shimmers; a(shimmer) sets the shimmer (null stops it), b() starts it.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import b.c.a.b_2;

public class ShimmerFrameLayout extends FrameLayout {

    private b_2 shimmer;

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(b_2 shimmer) {
        this.shimmer = shimmer;
        if (shimmer == null) {
            setAlpha(1f);
        }
    }

    public void b() {
        if (shimmer != null) {
            setAlpha(shimmer.a);
        }
    }
}
