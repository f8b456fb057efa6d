// Stand-in for the chart library's IBarDataSet (short name b.e.a.a.h.b.a_2): a bar data set, read by BarBuffer as a BarDataProvider.
package b.e.a.a.h.b;

import app.chart.provider.BarDataProvider;

public interface a_2 extends BarDataProvider {
    int getColor();
}
