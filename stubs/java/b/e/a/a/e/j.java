// Stand-in for the chart library's PieData (short name b.e.a.a.e.j): chart data over one pie data set.
package b.e.a.a.e;

public class j extends g_2<k> {
    public j(k set) {
        super(set);
    }
}
