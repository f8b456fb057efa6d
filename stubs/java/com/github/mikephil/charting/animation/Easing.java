// Stand-in for the chart library's Easing: EaseInOutQuad is the project's quadInOut easing.
package com.github.mikephil.charting.animation;

import app.animation.interpolator.Interpolators;

public class Easing {
    public static final Interpolators.EasingInterpolator EaseInOutQuad = Interpolators.quadInOut;
}
