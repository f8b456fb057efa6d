// Stand-in for the chart library's BarData (short name b.e.a.a.e.a_2): chart data over one bar data set.
package b.e.a.a.e;

public class a_2 extends g_2<b.e.a.a.h.b.a_2> {
    public a_2(b.e.a.a.h.b.a_2 set) {
        super(set);
    }
}
