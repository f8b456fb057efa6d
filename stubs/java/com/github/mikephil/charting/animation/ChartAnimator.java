// Stand-in for the chart library's ChartAnimator: a ValueAnimator moves phaseY from 0 to 1 and redraws the chart.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import app.animation.interpolator.UpdateListenerHolder;

/**
 * Only phaseY is animated here; the library's ChartAnimator also has phaseX and animateX.
 */
public class ChartAnimator {
    public float phaseY = 1f;

    public final UpdateListenerHolder holder;

    public ChartAnimator(View chart) {
        holder = new UpdateListenerHolder(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            chart.invalidate();
        });
    }

    public void animateY(int durationMs, TimeInterpolator easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMs);
        animator.setInterpolator(easing);
        animator.addUpdateListener(holder.listener);
        animator.start();
    }
}
