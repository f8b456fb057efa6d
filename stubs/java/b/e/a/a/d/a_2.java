// Stand-in for the chart library's ComponentBase (short name b.e.a.a.d.a_2): a enabled, d text size in pixels, e text colour.
package b.e.a.a.d;

import android.graphics.Color;

import b.e.a.a.l.g_2;

public class a_2 {
    public boolean a = true;

    public float d = g_2.d(10f);

    public int e = Color.BLACK;
}
