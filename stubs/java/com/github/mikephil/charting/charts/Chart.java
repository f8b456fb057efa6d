// Stand-in for the chart library's Chart base view: keeps the data it is given, the description, the legend and the animator.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.animation.interpolator.Interpolators;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

public abstract class Chart<D extends ChartData<?>> extends View {
    public D data;

    public Description description = new Description();

    public final Legend legend = new Legend();

    public final ChartAnimator animator = new ChartAnimator(this);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(D data) {
        this.data = data;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Animates the values in over durationMs with the given easing. */
    public void animateY(int durationMs, Interpolators.EasingInterpolator easing) {
        animator.animateY(durationMs, easing);
    }
}
