// Stand-in for the chart library's IndexAxisValueFormatter: the label at index (int) value, or "".
package com.github.mikephil.charting.formatter;

import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    public final List<String> labels;

    public IndexAxisValueFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        if (index < 0 || index >= labels.size()) {
            return "";
        }
        return labels.get(index);
    }
}
