// Stand-in for Material's TextInputLayout: a vertical LinearLayout whose hint (setHint) is shown
// on its EditText child.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {

    private CharSequence hint;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Only EditText children already added get the hint, while the real layout shows it as a
     * floating label.
     */
    public void setHint(CharSequence hint) {
        this.hint = hint;
        for (int i = 0; i < getChildCount(); i++) {
            showHint(getChildAt(i));
        }
    }

    private void showHint(View child) {
        if (child instanceof EditText && hint != null) {
            ((EditText) child).setHint(hint);
        }
    }
}
