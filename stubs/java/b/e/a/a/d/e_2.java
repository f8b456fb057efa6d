// Stand-in for the chart library's Legend (short name b.e.a.a.d.e_2): h, g, i alignment/orientation, j draw inside, l form.
package b.e.a.a.d;

public class e_2 extends a_2 {
    public int g;

    public int h;

    public int i;

    public boolean j;

    public int l;
}
