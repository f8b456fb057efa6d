// Stand-in for the chart library's IndexAxisValueFormatter (short name b.e.a.a.f.c_2): the label at index (int) value, or "".
package b.e.a.a.f;

import java.util.List;

public class c_2 extends e_2 {
    public final List<String> labels;

    public c_2(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String b(float value) {
        int index = (int) value;
        if (index < 0 || index >= labels.size()) {
            return "";
        }
        return labels.get(index);
    }
}
