// Stand-in for Material's Snackbar: wraps a content view in a SnackbarLayout (view) that its
// managerCallback adds to the bottom of the parent on show and removes on dismiss.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nortezo.asxsharetracker.R;

public class Snackbar {

    // Theme attributes; when both are set the material content layout is used.
    public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = {R.attr.snackbarStyle, R.attr.snackbarButtonStyle};

    // A content view a Snackbar can show.
    public interface ContentViewCallback {
    }

    public static class SnackbarLayout extends FrameLayout {
        public SnackbarLayout(Context context) {
            super(context);
            setBackgroundColor(0xFF323232);
        }
    }

    public final SnackbarLayout view;
    // Duration: -1 short, 0 long, -2 indefinite.
    public int duration;
    public final SnackbarManager.Callback managerCallback;

    public Snackbar(Context context, final ViewGroup parent, View content, ContentViewCallback callback) {
        view = new SnackbarLayout(context);
        view.addView(content);
        managerCallback = new SnackbarManager.Callback() {
            @Override
            public void show() {
                if (view.getParent() == null) {
                    parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                }
            }

            @Override
            public void dismiss(int event) {
                parent.removeView(view);
                SnackbarManager.getInstance().onDismissed(this);
            }
        };
    }

    public int getDuration() {
        return duration;
    }
}
