// Stand-in for Material's SnackbarContentLayout: the root of the snackbar content layouts, giving
// access to their message TextView (id snackbar_text).
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortezo.asxsharetracker.R;

public class SnackbarContentLayout extends LinearLayout implements Snackbar.ContentViewCallback {

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getMessageView() {
        return findViewById(R.id.snackbar_text);
    }
}
