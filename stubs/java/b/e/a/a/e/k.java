// Stand-in for the chart library's PieDataSet (short name b.e.a.a.e.k): the slices, coloured in turn from the list a.
package b.e.a.a.e;

import java.util.List;

public class k extends d_2<l> {
    public k(List<l> entries, String label) {
        super(entries, label);
    }
}
