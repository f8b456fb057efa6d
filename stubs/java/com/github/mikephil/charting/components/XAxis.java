// Stand-in for the chart library's XAxis: the label formatter and count, whether grid lines and the axis line are drawn, and the position.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis extends ComponentBase {
    public ValueFormatter valueFormatter;

    public int labelCount = 6;

    public boolean drawGridLines = true;

    public boolean drawAxisLine = true;

    /** XAxisPosition as its ordinal + 1: 1 TOP, 2 BOTTOM, 3 BOTH_SIDED, 4 TOP_INSIDE, 5 BOTTOM_INSIDE; 0 unset. */
    public int position = 0;
}
