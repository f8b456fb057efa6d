// Stand-in for the chart library's PieChart view: draws one arc per slice in the set's colours, an optional hole, and each slice's label above its value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart<PieData> {
    public boolean drawHole = true;

    public boolean usePercentValues;

    public int holeColor = Color.WHITE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF oval = new RectF();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws no description, legend or translucent ring around the hole, all of which the real
        // chart draws by default.
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        List<PieEntry> slices = data.set.entries;
        List<Integer> colors = data.set.colors;
        float total = 0f;
        for (PieEntry slice : slices) {
            total += slice.value;
        }
        if (slices.isEmpty() || total <= 0f) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.9f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.FILL);
        float phase = animator.phaseY;
        float start = 270f;
        for (int i = 0; i < slices.size(); i++) {
            float sweep = slices.get(i).value / total * 360f * phase;
            paint.setColor(colors.get(i % colors.size()));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }

        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * 0.5f, paint);
        }

        // Slice labels take the value text colour and size here, while the real chart styles them
        // separately, in white by default.
        paint.setColor(data.textColor);
        paint.setTextSize(data.textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        start = 270f;
        for (PieEntry slice : slices) {
            float sweep = slice.value / total * 360f * phase;
            double middle = Math.toRadians(start + sweep / 2f);
            float x = cx + (float) Math.cos(middle) * radius * 0.75f;
            float y = cy + (float) Math.sin(middle) * radius * 0.75f;
            if (slice.label != null) {
                canvas.drawText(slice.label, x, data.drawValues ? y - data.textSize : y, paint);
            }
            if (data.drawValues) {
                float value = usePercentValues ? slice.value / total * 100f : slice.value;
                canvas.drawText(data.format(value), x, y, paint);
            }
            start += sweep;
        }
    }
}
