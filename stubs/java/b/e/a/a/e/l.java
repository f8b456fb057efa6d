// Stand-in for the chart library's PieEntry (short name b.e.a.a.e.l): a slice's value and label.
package b.e.a.a.e;

public class l {
    public final float value;

    public final String label;

    public l(float value, String label) {
        this.value = value;
        this.label = label;
    }
}
