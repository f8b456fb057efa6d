// Stand-in for the chart library's ValueFormatter: getFormattedValue(value) is the text shown for a value.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
