// Stand-in for the chart library's ComponentBase: whether the component is enabled, its text size in pixels and its text colour.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public class ComponentBase {
    public boolean enabled = true;

    public float textSize = Utils.convertDpToPixel(10f);

    public int textColor = Color.BLACK;
}
