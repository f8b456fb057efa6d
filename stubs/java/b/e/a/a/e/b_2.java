// Stand-in for the chart library's BarDataSet (short name b.e.a.a.e.b_2): its c_2 entries, handed to BarBuffer as a BarDataProvider.
package b.e.a.a.e;

import app.chart.data.BarEntry;
import app.chart.provider.BarDataProvider;
import b.e.a.a.h.b.a_2;

import java.util.List;

public class b_2 extends d_2<c_2> implements a_2, BarDataProvider {
    public b_2(List<c_2> entries, String label) {
        super(entries, label);
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public BarEntry getEntryForIndex(int i) {
        return entries.get(i);
    }

    @Override
    public int getColor() {
        return a.get(0);
    }
}
