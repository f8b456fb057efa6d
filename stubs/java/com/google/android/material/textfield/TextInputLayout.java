// Stand-in for Material's TextInputLayout: a vertical LinearLayout whose hint (android:hint or
// setHint) is shown on its EditText child.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {

    private CharSequence hint;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
        hint = a.getText(0);
        a.recycle();
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        for (int i = 0; i < getChildCount(); i++) {
            showHint(getChildAt(i));
        }
    }

    public CharSequence getHint() {
        return hint;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showHint(child);
    }

    private void showHint(View child) {
        if (child instanceof EditText && hint != null) {
            ((EditText) child).setHint(hint);
        }
    }
}
