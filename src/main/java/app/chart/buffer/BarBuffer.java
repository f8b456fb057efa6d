/*
 * Turns a data provider's entries into a flat float array with four values per bar, scaled by
 * animation phases.
 */
package app.chart.buffer;

import app.chart.data.BarEntry;
import app.chart.provider.BarDataProvider;

public class BarBuffer {
    public float barWidth;

    public float phaseY;

    public float phaseX;

    public int index = 0;

    public boolean containsStacks;

    public boolean inverted;

    public final float[] buffer;

    public BarBuffer(int size, int stride, boolean containsStacks) {
        index = 0;
        phaseY = 1f;
        phaseX = 1f;
        buffer = new float[size];
        this.containsStacks = false;
        inverted = false;
        barWidth = 1f;
        this.containsStacks = containsStacks;
    }

    public void feedData(BarDataProvider dataProvider) {
        // With 10 entries and phaseX 0.5 the limit is 5, so indices 0 to 4 are read, and a limit
        // of 4.5 also admits index 4.
        float barData = dataProvider.getEntryCount() * phaseX;
        float barWidth = this.barWidth / 2f;

        for (int i = 0; i < barData; i ++) {
            BarEntry barEntry = dataProvider.getEntryForIndex(i);
            // A skipped entry writes nothing, so later bars pack into earlier slots.
            if (barEntry == null) {
                continue;
            }
            float x = barEntry.x;
            float y = barEntry.y;

            float bottom = x - barWidth;
            float top = x + barWidth;
            float right;
            float left;

            // Inverted swaps the side that holds y, so a positive y goes to left instead of right.
            if (inverted) {
                left = (y >= 0) ? y : 0;
                right = (y <= 0) ? y : 0;
            } else {
                right = (y >= 0) ? y : 0;
                left = (y <= 0) ? y : 0;
            }

            if (right > 0) {
                right *= phaseY;
            } else {
                left *= phaseY;
            }
            addRect(bottom, right, top, left);
        }
        // Resetting index makes the next feedData write from slot 0, and the buffer needs four
        // slots per stored bar or addRect throws ArrayIndexOutOfBoundsException.
        index = 0;
    }

    public void addRect(float left, float top, float right, float bottom) {
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }
}
