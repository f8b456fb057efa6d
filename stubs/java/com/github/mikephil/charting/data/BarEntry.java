// Stand-in for the chart library's BarEntry: the project's own app.chart.data.BarEntry at (x, y).
package com.github.mikephil.charting.data;

public class BarEntry extends app.chart.data.BarEntry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
