package app.chart.provider;

import app.chart.data.BarEntry;

/**
 * What BarBuffer reads bars from: a count and the entry at each index (null entries are skipped).
 */
public interface BarDataProvider {
    int getEntryCount();

    BarEntry getEntryForIndex(int i);
}
