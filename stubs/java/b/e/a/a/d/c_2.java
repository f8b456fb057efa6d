// Stand-in for the chart library's Description (short name b.e.a.a.d.c_2): only the enabled flag a is used.
package b.e.a.a.d;

public class c_2 extends a_2 {
}
