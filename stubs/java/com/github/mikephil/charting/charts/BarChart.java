// Stand-in for the chart library's BarChart view: feeds BarBuffer from its bar data set and draws the bars, values and x labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import app.chart.buffer.BarBuffer;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * No y-axis labels, grid lines, legend or description are drawn, whatever axisLeft and axisRight
 * hold, unlike the library's BarChart, which draws each one that is enabled.
 */
public class BarChart extends Chart<ChartData<IBarDataSet>> {
    /** The bars of the last draw, four floats each (left, top, right, bottom) in value units. */
    public BarBuffer barBuffer;

    public boolean drawGridBackground;

    public final XAxis xAxis = new XAxis();

    public final YAxis axisLeft = new YAxis();

    public final YAxis axisRight = new YAxis();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * The flag is ignored, unlike the library's BarChart, where false turns off scaling by touch
     * gestures.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Sizes the buffer for the current data set. */
    public void notifyDataSetChanged() {
        barBuffer = data == null ? null : new BarBuffer(data.set.getEntryCount() * 4, 4, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        IBarDataSet set = data.set;
        int count = set.getEntryCount();
        if (barBuffer == null || barBuffer.buffer.length != count * 4) {
            notifyDataSetChanged();
        }
        // Bar width is fixed at 0.85 here; in the library it comes from BarData's setBarWidth,
        // whose default is 0.85.
        barBuffer.barWidth = 0.85f;
        barBuffer.phaseY = animator.phaseY;
        barBuffer.feedData(set);
        if (count == 0) {
            return;
        }

        float yMin = 0f;
        float yMax = 0f;
        for (int i = 0; i < count; i++) {
            float y = set.getEntryForIndex(i).y;
            yMin = Math.min(yMin, y);
            yMax = Math.max(yMax, y);
        }
        if (yMax == yMin) {
            yMax = yMin + 1f;
        }
        float xMin = -0.5f;
        float xMax = count - 0.5f;

        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + (data.drawValues ? data.textSize * 1.5f : 0f);
        float bottom = getHeight() - getPaddingBottom() - (xAxis.enabled ? xAxis.textSize * 1.5f : 0f);
        float scaleX = (right - left) / (xMax - xMin);
        float scaleY = (bottom - top) / (yMax - yMin);

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }

        paint.setColor(set.getColor());
        float[] bars = barBuffer.buffer;
        for (int i = 0; i + 3 < bars.length; i += 4) {
            float l = left + (bars[i] - xMin) * scaleX;
            float t = bottom - (bars[i + 1] - yMin) * scaleY;
            float r = left + (bars[i + 2] - xMin) * scaleX;
            float b = bottom - (bars[i + 3] - yMin) * scaleY;
            canvas.drawRect(l, Math.min(t, b), r, Math.max(t, b), paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        if (data.drawValues) {
            paint.setColor(data.textColor);
            paint.setTextSize(data.textSize);
            for (int i = 0; i < count; i++) {
                float x = left + (set.getEntryForIndex(i).x - xMin) * scaleX;
                float y = bottom - (bars[i * 4 + 1] - yMin) * scaleY;
                canvas.drawText(data.format(set.getEntryForIndex(i).y), x, y - data.textSize * 0.5f, paint);
            }
        }
        if (xAxis.enabled && xAxis.valueFormatter != null) {
            paint.setColor(xAxis.textColor);
            paint.setTextSize(xAxis.textSize);
            for (int i = 0; i < count; i++) {
                float x = set.getEntryForIndex(i).x;
                canvas.drawText(xAxis.valueFormatter.getFormattedValue(x), left + (x - xMin) * scaleX, bottom + xAxis.textSize * 1.2f, paint);
            }
        }
    }
}
