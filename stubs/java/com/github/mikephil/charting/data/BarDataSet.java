// Stand-in for the chart library's BarDataSet: its BarEntry entries, handed to the project's BarBuffer as a BarDataProvider.
package com.github.mikephil.charting.data;

import app.chart.provider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet, BarDataProvider {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public app.chart.data.BarEntry getEntryForIndex(int i) {
        return entries.get(i);
    }

    @Override
    public int getColor() {
        return colors.get(0);
    }
}
