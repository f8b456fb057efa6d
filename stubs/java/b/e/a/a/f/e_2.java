// Stand-in for the chart library's ValueFormatter (short name b.e.a.a.f.e_2): b(value) is the text shown for a value.
package b.e.a.a.f;

public abstract class e_2 {
    public abstract String b(float value);
}
