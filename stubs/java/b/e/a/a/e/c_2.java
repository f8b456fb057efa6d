// Stand-in for the chart library's BarEntry (short name b.e.a.a.e.c_2): the project's BarEntry at (x, y).
package b.e.a.a.e;

import app.chart.data.BarEntry;

public class c_2 extends BarEntry {
    public c_2(float x, float y) {
        super(x, y);
    }
}
