// Stand-in for the chart library's DataSet (short name b.e.a.a.e.d_2): the entries and the colours list a.
package b.e.a.a.e;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class d_2<T> {
    public final List<T> entries;

    public List<Integer> a = new ArrayList<>();

    public d_2(List<T> entries, String label) {
        this.entries = entries;
        a.add(Color.rgb(140, 234, 255));
    }
}
