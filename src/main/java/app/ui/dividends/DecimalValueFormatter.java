package app.ui.dividends;

import b.e.a.a.f.e_2;

import java.text.DecimalFormat;

public class DecimalValueFormatter extends e_2 {
    public final DecimalFormat decimalFormat;
    public DecimalValueFormatter(DividendsFragment dividendsFragment, DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
    }
    @Override
    public String b(float value) {
        // Zero and negative values give an empty label, so only positive amounts get text.
        if (value > 0) {
            return decimalFormat.format(value);
        } else {
            return "";
        }
    }
}
