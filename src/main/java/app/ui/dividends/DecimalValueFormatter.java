/*
 * Chart value formatter that prints positive values with the supplied DecimalFormat and returns an
 * empty label for zero or negative values, so those values get no label.
 */
package app.ui.dividends;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class DecimalValueFormatter extends ValueFormatter {
    public final DecimalFormat decimalFormat;
    public DecimalValueFormatter(DividendsFragment dividendsFragment, DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
    }
    @Override
    public String getFormattedValue(float value) {
        if (value > 0) {
            return decimalFormat.format(value);
        } else {
            return "";
        }
    }
}
