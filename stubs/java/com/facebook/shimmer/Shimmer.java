// Stand-in for Facebook Shimmer's Shimmer: the effect's settings, here the base alpha the
// shimmering layout dims to; built by AlphaHighlightBuilder's build().
package com.facebook.shimmer;

public class Shimmer {

    public final float baseAlpha;

    Shimmer(float alpha) {
        this.baseAlpha = alpha;
    }

    public static class AlphaHighlightBuilder {

        public Shimmer build() {
            return new Shimmer(0.5f);
        }
    }
}
