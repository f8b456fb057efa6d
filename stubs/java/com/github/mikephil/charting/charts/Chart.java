// Stand-in for the chart library's Chart base view: keeps the data it is given, the description, the legend and the animator.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.animation.interpolator.Interpolators;
import b.e.a.a.d.c_2;
import b.e.a.a.d.e_2;
import b.e.a.a.e.g_2;

public abstract class Chart<D extends g_2<?>> extends View {
    public D data;

    public c_2 description = new c_2();

    public final e_2 legend = new e_2();

    public final b.e.a.a.a.a_2 animator = new b.e.a.a.a.a_2(this);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(D data) {
        this.data = data;
    }

    public c_2 getDescription() {
        return description;
    }

    public void setDescription(c_2 description) {
        this.description = description;
    }

    public e_2 getLegend() {
        return legend;
    }

    /** Animates the values in over durationMs with the given easing. */
    public void e(int durationMs, Interpolators.EasingInterpolator easing) {
        animator.animateY(durationMs, easing);
    }
}
