// Stand-in for the chart library's ChartData: one data set plus how its values are drawn (shown or not, formatter, text colour and size).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public class ChartData<T> {
    public final T set;

    public boolean drawValues = true;

    public ValueFormatter formatter;

    public int textColor = Color.BLACK;

    public float textSize = Utils.convertDpToPixel(9f);

    public ChartData(T set) {
        this.set = set;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void setValueTextColor(int color) {
        textColor = color;
    }

    public void setValueTextSize(float sizeDp) {
        textSize = Utils.convertDpToPixel(sizeDp);
    }

    public String format(float value) {
        return formatter != null ? formatter.getFormattedValue(value) : String.valueOf(value);
    }
}
