// Stand-in for the chart library's Legend: alignment, orientation, whether it is drawn inside the chart, and the form; each enum is held as its ordinal + 1.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /** 1 LEFT, 2 CENTER, 3 RIGHT. */
    public int horizontalAlignment;

    /** 1 TOP, 2 CENTER, 3 BOTTOM. */
    public int verticalAlignment;

    /** 1 HORIZONTAL, 2 VERTICAL. */
    public int orientation;

    public boolean drawInside;

    /** 1 NONE, 2 EMPTY, 3 DEFAULT, 4 SQUARE, 5 CIRCLE, 6 LINE. */
    public int form;
}
