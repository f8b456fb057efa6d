// Stand-in for the chart library's YAxis (short name b.e.a.a.d.f_2): only the enabled flag a is used.
package b.e.a.a.d;

public class f_2 extends a_2 {
}
