// Stand-in for Material's Snackbar: wraps a content view in a SnackbarLayout (f) that its manager
// callback (q) adds to the bottom of the parent on show and removes on dismiss.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import b.f.b.c.y.o;

import com.nortezo.asxsharetracker.R;

public class Snackbar {

    // Theme attributes; when both are set the material content layout is used.
    public static final int[] r = {R.attr.snackbarStyle, R.attr.snackbarButtonStyle};

    // A content view a Snackbar can show.
    public interface ContentViewCallback {
    }

    public static class SnackbarLayout extends FrameLayout {
        public SnackbarLayout(Context context) {
            super(context);
            setBackgroundColor(0xFF323232);
        }
    }

    public final SnackbarLayout f;
    // Duration: -1 short, 0 long, -2 indefinite.
    public int h;
    public final o.b_2 q;

    public Snackbar(Context context, final ViewGroup parent, View content, ContentViewCallback callback) {
        f = new SnackbarLayout(context);
        f.addView(content);
        q = new o.b_2() {
            @Override
            public void a() {
                if (f.getParent() == null) {
                    parent.addView(f, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                }
            }

            @Override
            public void b(int event) {
                parent.removeView(f);
                o.b().f(this);
            }
        };
    }

    public int i() {
        return h;
    }
}
