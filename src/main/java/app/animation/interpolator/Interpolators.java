/*
 * Holds shared easing curves that map an animation's elapsed fraction to a progress value;
 * bounceIn reuses bounceOut by mirroring it.
 */
package app.animation.interpolator;

import android.animation.TimeInterpolator;

public class Interpolators {

    public interface EasingInterpolator extends TimeInterpolator {
    }

    public static final EasingInterpolator quadInOut = new EasingInterpolator() {
        @Override
        public float getInterpolation(float input) {
            // Doubling the input splits the curve at 0.5, and the first half is quadratic, so
            // input 0.25 becomes 0.5 and returns 0.125.
            if ((input *= 2) < 1) {
                return 0.5f * input * input;
            }
            // The pre-decrement shifts the second half back into 0..1, so input 1 gives
            // -0.5*(1*(-1)-1) = 1.
            return -0.5f * ((--input) * (input - 2) - 1);
        }
    };

    public static final EasingInterpolator bounceOut = new EasingInterpolator() {

        @Override
        public float getInterpolation(float input) {

            // There are four parabolic arcs, each re-centred by the assignment inside its
            // expression, so input 1 gives 0.984375 + 7.5625*(1-2.625/2.75)^2 = 1.
            if (input < 1 / 2.75f) {
                return 7.5625f * input * input;
            } else if (input < 2 / 2.75f) {
                return 0.75f + 7.5625f * (input -= 1.5f / 2.75f) * input;
            } else if (input < 2.5f / 2.75f) {
                return 0.9375f + 7.5625f * (input -= 2.25f / 2.75f) * input;
            } else {
                return 0.984375f + 7.5625f * (input -= 2.625f / 2.75f) * input;
            }
        }
    };

    public static final EasingInterpolator bounceIn = new EasingInterpolator() {
        @Override
        public float getInterpolation(float input) {

            // Mirroring in both time and value gives input 0 = 1 - bounceOut(1) = 0.
            float bounceOutInterpolation = bounceOut.getInterpolation(1 - input);

            return 1 - bounceOutInterpolation;
        }
    };
}
