// Stand-in for the chart library's Easing (short name b.e.a.a.a.b_2): field a is the project's quadInOut easing.
package b.e.a.a.a;

import app.animation.interpolator.Interpolators;

public class b_2 {
    public static final Interpolators.EasingInterpolator a = Interpolators.quadInOut;
}
