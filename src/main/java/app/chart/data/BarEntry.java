package app.chart.data;

/**
 * One bar: x is its position on the axis, y its height (negative bars hang below zero).
 */
public class BarEntry {
    public float x;

    public float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
