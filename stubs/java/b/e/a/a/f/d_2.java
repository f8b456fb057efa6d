// Stand-in for the chart library's PercentFormatter (short name b.e.a.a.f.d_2): shows a value as "12.3 %".
package b.e.a.a.f;

import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;

public class d_2 extends e_2 {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public d_2(PieChart chart) {
    }

    @Override
    public String b(float value) {
        return format.format(value) + " %";
    }
}
