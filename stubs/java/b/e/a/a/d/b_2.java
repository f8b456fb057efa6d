// Stand-in for the chart library's XAxis (short name b.e.a.a.d.b_2): f label formatter, o label count, q grid lines, r axis line, C position.
package b.e.a.a.d;

import b.e.a.a.f.e_2;

public class b_2 extends a_2 {
    public e_2 f;

    public int o = 6;

    public boolean q = true;

    public boolean r = true;

    public int C = 0;
}
