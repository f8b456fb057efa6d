// Stand-in for the chart library's IBarDataSet: a bar data set, read by the project's BarBuffer as a BarDataProvider.
package com.github.mikephil.charting.interfaces.datasets;

import app.chart.provider.BarDataProvider;

public interface IBarDataSet extends BarDataProvider {
    int getColor();
}
