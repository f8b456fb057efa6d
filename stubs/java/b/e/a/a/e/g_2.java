// Stand-in for the chart library's ChartData (short name b.e.a.a.e.g_2): one data set plus how its values are drawn (i, j, k, l).
package b.e.a.a.e;

import android.graphics.Color;

import b.e.a.a.f.e_2;

public class g_2<T> {
    public final T set;

    public boolean drawValues = true;

    public e_2 formatter;

    public int textColor = Color.BLACK;

    public float textSize = b.e.a.a.l.g_2.d(9f);

    public g_2(T set) {
        this.set = set;
    }

    public void i(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void j(e_2 formatter) {
        this.formatter = formatter;
    }

    public void k(int color) {
        textColor = color;
    }

    public void l(float sizeDp) {
        textSize = b.e.a.a.l.g_2.d(sizeDp);
    }

    public String format(float value) {
        return formatter != null ? formatter.b(value) : String.valueOf(value);
    }
}
